package address

import addressarea.AddressAreaListener
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * A screen that searches an address with the autocomplete area. The area's events arrive as the
 * view's own calls: a confirmed house number chooses the address, a resolved prediction is
 * selected, and a prediction that can't be resolved asks for the location again.
 */
interface AddressView : AddressAreaListener {
    fun refreshLocation()

    fun showMessage(message: String)

    fun showError(error: String)

    fun onAddressChosen(address: UserAddress)

    fun onPredictionSelected(prediction: AutocompletePrediction)

    override fun onHouseNumberConfirmed(address: UserAddress) = onAddressChosen(address)

    override fun onPlaceResolved(prediction: AutocompletePrediction) = onPredictionSelected(prediction)

    override fun onPlaceNotResolved() = refreshLocation()

    override fun onSearchFocusChanged(hasFocus: Boolean) {}
}
