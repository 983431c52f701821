package app.dish.ui

import androidx.compose.runtime.MutableState

/**
 * Callback that copies each received value into stateSetter, replacing the previous one.
 */
class ValueSetter(@JvmField val stateSetter: MutableState<n3.i0_2>) : (n3.i0_2) -> Unit {
    override fun invoke(it: n3.i0_2) {
        stateSetter.value = it
    }
}
