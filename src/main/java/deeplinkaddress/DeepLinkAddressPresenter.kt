package deeplinkaddress

import address.AddressView
import address.repository.AddressDataSource
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.location.usecase.UserAddressSaver
import app.location.usecases.AddressSelector
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.launch
import location.LocationEvent
import location.search.LocationSelector

/**
 * Sets the delivery address for a deep link: a saved address is made current at once; a searched
 * place is resolved, completed with its house number (in the house-number field when it has none),
 * saved and made current.
 */
class DeepLinkAddressPresenter(
    private val context: Context,
    private val addresses: AddressDataSource,
    private val locationSelector: LocationSelector,
    private val addressSaver: UserAddressSaver,
    private val addressSelector: AddressSelector
) {
    private var view: DeepLinkAddressView? = null
    private var lifecycle: Lifecycle? = null

    /** The view must be both an AddressView and a DeepLinkAddressView. */
    fun attach(view: DeepLinkAddressView, lifecycle: Lifecycle) {
        this.view = view
        this.lifecycle = lifecycle
    }

    private fun launch(block: suspend () -> Unit) {
        lifecycle?.coroutineScope?.launch { block() }
    }

    fun loadAddresses() = launch {
        view?.showAddresses(addresses.loadAddresses())
    }

    fun selectAddress(address: UserAddress) {
        addressSelector.selectAddress(address)
        view?.finishWithResult()
    }

    fun selectPrediction(placeId: String, fullText: String) = launch {
        view?.setSubmitEnabled(false)
        val event = locationSelector(placeId, fullText, false)
        when (event) {
            is LocationEvent.Selected -> view?.setUserAddress(event.address)
            is LocationEvent.NeedsHouseNumber -> view?.setUserAddress(event.address)
            LocationEvent.NoStreetId -> (view as? AddressView)?.refreshLocation()
            else -> (view as? AddressView)?.showError(context.getString(R.string.deeplink_address_not_found))
        }
        // A place without a house number waits for it: Confirm stays off until the page's house-number field
        // holds one (that field's own action also confirms the address).
        view?.setSubmitEnabled(event !is LocationEvent.NeedsHouseNumber)
    }

    fun chooseAddress(address: UserAddress) = launch {
        val event = addressSaver.save(address)
        if (event is LocationEvent.Success) {
            val saved = event.address as? UserAddress ?: address
            addressSelector.selectAddress(saved)
            view?.onAddressSaved(saved)
        } else {
            (view as? AddressView)?.showError(context.getString(R.string.deeplink_address_save_failed))
            view?.setSubmitEnabled(true)
        }
    }
}
