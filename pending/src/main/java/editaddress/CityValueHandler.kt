package editaddress

import androidx.compose.runtime.MutableState

class CityValueHandler(
    private val state: MutableState<n3.i0_2>,
) : Function1<n3.i0_2, Unit> {
    /**
     * Stores the new field value without starting any city lookup.
     */
    override fun invoke(it: n3.i0_2) {
        state.value = it
    }
}
