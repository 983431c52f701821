package app.checkout

import androidx.compose.runtime.MutableState
import n3.i0_2

/**
 * Writes every value straight to the state, equal values included, without filtering.
 */
internal class SetFirstStateAction(private val state: MutableState<i0_2>) : Function1<i0_2, Unit> {
    override fun invoke(value: i0_2) {
        state.value = value
    }
}
