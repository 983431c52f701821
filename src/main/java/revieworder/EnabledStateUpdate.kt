package revieworder

import com.alvora.tbapp.features.revieworder.ReviewOrderBottomSheet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Enables or disables the rate-order sheet's submit button (disabled while a review is being sent),
 * run on the sheet's lifecycle scope.
 */
class EnabledStateUpdate(
    private val sheet: ReviewOrderBottomSheet,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.binding.rateOrderSheetSubmitRate.isEnabled = enabled
    }
}
