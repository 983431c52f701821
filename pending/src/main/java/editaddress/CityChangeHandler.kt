package editaddress

import androidx.compose.runtime.MutableState
import editaddress.viewmodel.EditAddressViewModelBase

class CityChangeHandler(
    private val model: EditAddressViewModelBase,
    private val cityState: MutableState<n3.i0_2>,
) : Function1<n3.i0_2, Unit> {
    override fun invoke(value: n3.i0_2) {
        cityState.value = value

        // Cities load only from two characters on; one character loads nothing.
        if (cityState.value.a.b.length > 0 &&
            cityState.value.a.b.length >= 2
        ) {
            model.loadCities(cityState.value.a.b)
        }
    }
}
