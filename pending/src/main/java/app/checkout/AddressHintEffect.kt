/*
 * When the address list is non-empty, shows the hint at once if hintShown was set, clearing that
 * flag, or else hides it and shows it again after 300 ms.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import models.AddressModel

suspend fun AddressHintEffect(
        addresses: List<AddressModel>,
        hintShown: MutableState<Boolean>,
        hintVisible: MutableState<Boolean>,
) {
    if (!addresses.isEmpty()) {
        if (hintShown.value) {
            hintVisible.value = true
            hintShown.value = false
        } else {
            hintVisible.value = false
            delay(300)
            hintVisible.value = true
        }
    }
}
