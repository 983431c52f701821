/*
 * Once the sheet is open and loading has finished, waits 300 ms, hides the sheet and then calls
 * the dismiss callback.
 */
package onboarding.location.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import platformview.OnCompleteCallback
import sheet.BottomSheetController

private suspend fun DelayedSheetHideEffect(
    sheetState: BottomSheetController,
    onDismiss: OnCompleteCallback?,
    sheetOpen: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
) {
    if (sheetOpen.value && !isLoading.value) {
        delay(300L)
        sheetState.hide()
        onDismiss?.start()
        // Clearing the flag last means a rerun with unchanged states does nothing.
        sheetOpen.value = false
    }
}
