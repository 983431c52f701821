package app.checkout

import androidx.compose.runtime.MutableState
import n3.i0_2

/**
 * Overwrites the held state on each call; no comparison or merging happens.
 */
internal class SetSecondStateAction(private val state: MutableState<i0_2>) : Function1<i0_2, Unit> {
    override fun invoke(value: i0_2) {
        state.value = value
    }
}
