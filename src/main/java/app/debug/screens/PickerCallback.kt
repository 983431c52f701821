/*
 * Acts as a one-argument callback whose kind picks the work: kind 0 writes the input string into
 * the MutableState target and returns Unit, and any other kind passes the input list and target to
 * MediaPickerButtonKt.e and returns its result.
 */
package app.debug.screens

import androidx.compose.runtime.MutableState
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt

class PickerCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                (target as MutableState<String>).value = input as String
                return Unit
            }
            else -> {
                val onMediaSelected = target as (Any?) -> Nothing
                return MediaPickerButtonKt.e(input as List<Nothing>, onMediaSelected)
            }
        }
    }
}
