package addressarea

import com.alvora.tbapp.features.location.models.user.UserAddress
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * What AutoCompleteAddressArea reports to its listeners.
 */
interface AddressAreaListener {
    /** The house number was typed and confirmed; [address] carries it. */
    fun onHouseNumberConfirmed(address: UserAddress)

    /** The address field gained focus, or lost it while empty. */
    fun onSearchFocusChanged(hasFocus: Boolean)

    /** A prediction was picked from the list. */
    fun onPlaceResolved(prediction: AutocompletePrediction)

    /** A list item without a prediction was picked. */
    fun onPlaceNotResolved()
}
