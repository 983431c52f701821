package app.checkout

import androidx.compose.runtime.MutableState
import n3.i0_2

/**
 * Each call replaces the state's value outright, even with an identical value.
 */
internal class SetThirdStateAction(private val state: MutableState<i0_2>) : Function1<i0_2, Unit> {
    override fun invoke(value: i0_2) {
        state.value = value
    }
}
