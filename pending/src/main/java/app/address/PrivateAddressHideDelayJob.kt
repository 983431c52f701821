package app.address

import androidx.compose.runtime.MutableState
import controls.BottomSheetController
import kotlinx.coroutines.delay
import platformview.OnCompleteCallback

// Hides the sheet after a short delay, but only while it is shown and the other panel is not.
suspend fun PrivateAddressHideDelayJob(
    controller: BottomSheetController,
    callback: OnCompleteCallback?,
    sheetVisible: MutableState<Boolean>,
    otherVisible: MutableState<Boolean>
) {
    if (sheetVisible.value && !otherVisible.value) {
        // The flags are read once, before the 300 ms wait; the sheet is marked hidden only after
        // hide() and the callback.
        delay(300)
        controller.hide()
        callback?.onComplete()
        sheetVisible.value = false
    }
}
