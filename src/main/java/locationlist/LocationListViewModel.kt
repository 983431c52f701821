package locationlist

import androidx.lifecycle.ViewModel
import app.location.usecases.SelectedAddressSupplier

/** Tells the mobile-payment start screen whether the user has an address selected. */
class LocationListViewModel(
    private val selectedAddressSupplier: SelectedAddressSupplier
) : ViewModel() {

    val isAddressSelected: Boolean
        get() = selectedAddressSupplier() != null
}
