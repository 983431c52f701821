/*
 * Turns each non-null transaction awaiting review into an order-to-review navigation event on the
 * view model; null values are ignored.
 */
package app.home2

import app.galneto.AppEvent
import com.alvora.tbapp.features.revieworder.model.TransactionForReviewResponse

class LastTransactionReviewCollector(private val viewModel: HomeNavigationViewModel) {
    suspend operator fun invoke(lastTransaction: TransactionForReviewResponse?) {
        if (lastTransaction != null) {
            viewModel.updateHomeNavigationEvent(
                AppEvent.OnHavingOrderToReview(lastTransaction)
            )
        }
    }
}
