package review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.revieworder.transaction.ReviewSubmitterImpl
import com.alvora.tbapp.features.revieworder.model.BaseReviewBody
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import com.alvora.tbapp.features.revieworder.model.ReviewBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import revieworder.repo.ReviewOrderRepo

/**
 * The review of the order a transaction page shows (TransactionInfoBottomSheet): the one the review
 * store holds for it, else the one its arguments carry (id 0 when there is none yet). Shared with
 * the rate-order sheet (ReviewOrderBottomSheet), which sends the review through it.
 */
class OrderReviewViewModel(private val repo: ReviewOrderRepo) : ViewModel() {

    /** Sending a review: Sending, then Sent or Failed; null before anything was sent. */
    sealed class SubmitState {
        object Sending : SubmitState()
        object Sent : SubmitState()
        data class Failed(val error: Throwable) : SubmitState()
    }

    private val review = MutableLiveData<BaseReviewBody>()
    private val state = MutableLiveData<SubmitState?>()
    private var submitJob: Job? = null

    fun reviewBody(): LiveData<BaseReviewBody> = review

    fun getStateLiveData(): LiveData<SubmitState?> = state

    fun setArgs(args: OrderReviewArgs) {
        // A newly opened page starts without the previous sheet's send result.
        state.value = null
        viewModelScope.launch {
            review.value = repo.fetchOrderReview(args.orderId) ?: ReviewBody(
                comments = args.reviewText, resId = args.resId, ranking = args.reviewRank,
                transactionType = args.transactionType, transactionId = args.orderId, reviewId = args.reviewId,
            )
        }
    }

    /** Sends [body]; once saved it becomes the shown review, so the transaction page updates. */
    fun submitReview(body: BaseReviewBody) {
        state.value = SubmitState.Sending
        submitJob = viewModelScope.launch {
            state.value = try {
                ReviewSubmitterImpl(repo).submit(body)
                review.value = body
                SubmitState.Sent
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                SubmitState.Failed(e)
            }
        }
    }

    /** The sheet was closed: a send still running stops, and the loaded [body] stays the shown review. */
    fun cancelReview(body: BaseReviewBody) {
        submitJob?.cancel()
        state.value = null
        review.value = body
    }
}
