/*
 * Turns one repository call for the last order without a review into a single-value flow. The flow
 * emits the transaction if it qualifies for the review popup and null otherwise, including on any
 * non-success result.
 */
package app.revieworder.transaction

import com.alvora.tbapp.features.revieworder.model.TransactionForReviewResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import preferences.PreferenceStore
import app.flowstate.Result2
import app.flowstate.isSuccess
import revieworder.repo.ReviewOrderRepo

class FetchLastTransactionFlowProvider(
    private val source: ReviewOrderRepo
) : FlowFactory {
    /**
     * This is a cold flow, so each collection repeats the repository call and the preference
     * check.
     */
    override operator fun invoke(): Flow<TransactionForReviewResponse?> = flow {
        val response = source.fetchLastOrderWithoutReview()

        if (response.isSuccess()) {
            val data = (response as Result2.Success<*>).data as TransactionForReviewResponse

            // only web orders that were not already stored as the last reviewed transaction
            val shouldShowPopup = data.transactionId.isNotEmpty()
                && data.transactionType.isNotEmpty()
                && data.transactionType.lowercase() == "web"
                && (PreferenceStore.sharedPreferences
                .getString("last_order_transaction_id_key", "") != data.transactionId)

            // Example: type "WEB" passes after lowercasing, but if the preference already holds
            // this transactionId, null is emitted.
            if (shouldShowPopup) {
                emit(data)
            } else {
                emit(null)
            }
        } else {
            emit(null)
        }
    }
}
