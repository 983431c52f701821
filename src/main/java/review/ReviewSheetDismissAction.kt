package review

import androidx.compose.runtime.MutableState

/**
 * The review was sent (the rate-order sheet's onDismiss): the sheet closes and the review-submitted
 * dialog shows. Named by the transaction page's content (app/billing/transactioninfo).
 */
class ReviewSheetDismissAction(
    private val showReviewSheet: MutableState<Boolean>,
    private val showSubmittedDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showReviewSheet.value = false
        showSubmittedDialog.value = true
    }
}
