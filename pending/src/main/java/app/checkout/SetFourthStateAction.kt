package app.checkout

import androidx.compose.runtime.MutableState
import n3.i0_2

/**
 * Plain setter: the latest value always wins, with no check first.
 */
internal class SetFourthStateAction(private val state: MutableState<i0_2>) : Function1<i0_2, Unit> {
    override fun invoke(value: i0_2) {
        state.value = value
    }
}
