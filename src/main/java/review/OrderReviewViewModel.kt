package review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import com.alvora.tbapp.features.revieworder.model.ReviewBody
import kotlinx.coroutines.launch
import revieworder.repo.ReviewOrderRepo

/**
 * The review of the order a transaction page shows (TransactionInfoBottomSheet): the one the review
 * store holds for it, else the one its arguments carry (id 0 when there is none yet).
 */
class OrderReviewViewModel(private val repo: ReviewOrderRepo) : ViewModel() {

    private val review = MutableLiveData<ReviewBody>()

    fun reviewBody(): LiveData<ReviewBody> = review

    fun setArgs(args: OrderReviewArgs) {
        viewModelScope.launch {
            review.value = repo.fetchOrderReview(args.orderId) ?: ReviewBody(
                comments = args.reviewText, resId = args.resId, ranking = args.reviewRank,
                transactionType = args.transactionType, transactionId = args.orderId, reviewId = args.reviewId,
            )
        }
    }
}
