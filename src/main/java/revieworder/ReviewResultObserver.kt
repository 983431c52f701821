package revieworder

import androidx.lifecycle.Observer
import com.alvora.tbapp.R
import com.alvora.tbapp.features.revieworder.ReviewOrderBottomSheet
import review.OrderReviewViewModel.SubmitState

/**
 * Follows the sending of a review for the rate-order sheet: the submit button is off while it is
 * sent, the sheet closes once it was saved, and a failure shows a snackbar and lets the user retry.
 */
class ReviewResultObserver(private val sheet: ReviewOrderBottomSheet) : Observer<SubmitState?> {
    override fun onChanged(value: SubmitState?) {
        when (value) {
            SubmitState.Sending -> sheet.updateEnabledState(false)
            SubmitState.Sent -> sheet.dismissBottomSheet()
            is SubmitState.Failed -> {
                sheet.updateEnabledState(true)
                sheet.showSnackbar(sheet.getString(R.string.generic_error_title), sheet.getString(R.string.try_again)) {
                    sheet.binding.rateOrderSheetSubmitRate.performClick()
                }
            }
            null -> Unit
        }
    }
}
