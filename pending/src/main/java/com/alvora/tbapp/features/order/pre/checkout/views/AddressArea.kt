/*
 * Shows a checkout's delivery or pickup address with a map marker, and collects the apartment,
 * entrance, floor, phone and comment entries the user types. updateForRestaurant picks the title,
 * the address text, which fields are visible and the marker from the restaurant's selected route
 * and the optional user address, so it must run before the view shows anything useful.
 * fullUserAddressDetails reads the inputs' current text each time it is read, so it reflects
 * whatever has been typed at that moment.
 */
package com.alvora.tbapp.features.order.pre.checkout.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.ui.MapWithPlaceholderView
import com.alvora.tbapp.util.map.MarkerType
import com.alvora.tbapp.databinding.ViewAddressAreaBinding
import details.FullUserAddressDetails
import geo.RestaurantLocation
import listeners.ListenerHolder
import markers.MapMarker

class AddressArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    interface AddressListener {
        fun onAddressTapped()
        fun onNoteChanged(note: String)
    }

    /**
     * Inflates view_address_area with this view as its parent and binds the result, so the child
     * views exist before any other member uses binding.
     */
    private val binding: ViewAddressAreaBinding = ViewAddressAreaBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_address_area, this))

    var listeners: MutableCollection<AddressListener>
        get() = listenerHolder.listeners
        set(value) {
            listenerHolder.listeners = value
        }
    private val listenerHolder: ListenerHolder<AddressListener> = ListenerHolder()

    /**
     * Rebuilt on every updateForRestaurant call, and each route branch adds at most one marker, so
     * the map shows one marker or none.
     */
    private val markers = mutableListOf<MapMarker>()

    /**
     * Builds a new value from the five inputs on every read; empty inputs give empty strings.
     */
    val fullUserAddressDetails: FullUserAddressDetails
        get() = FullUserAddressDetails(
            apartment = apartment,
            entrance = entrance,
            floor = floor,
            phone = phone,
            comments = comments
        )

    private fun setUserAddressDetailsFormVisible(isVisible: Boolean) {
        binding.viewAddressAreaApartmentInputLayout.visibility = if (isVisible) VISIBLE else GONE
        binding.viewAddressAreaFloorInputLayout.visibility = if (isVisible) VISIBLE else GONE
        binding.viewAddressAreaEntranceInputLayout.visibility = if (isVisible) VISIBLE else GONE
        binding.viewAddressAreaCommentsInputLayout.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Clearing first keeps markers from earlier calls off the map. Example: DELIVERY with an
     * address whose incompleteAddress is true hides the summary details, shows the apartment,
     * floor, entrance and comment inputs, and puts a USER marker at the address's coordinates.
     * With no address, the restaurant's position is marked and the address text is empty.
     */
    fun updateForRestaurant(restaurant: RestaurantData, address: UserAddress?, forBookingOrder: Boolean) {
        markers.clear()
        val deliveryMethod = restaurant.selectedRoute
        val addressString: String = when (deliveryMethod) {
            SelectedRoute.DELIVERY -> {
                binding.viewAddressAreaTitle.text = context.getString(R.string.delivery_to_my_place)
                val userAddress = address
                if (userAddress != null) {
                    // Booking orders hide the change button, so only other orders offer it.
                    val shouldShowChangeButton = !forBookingOrder
                    binding.viewAddressAreaChangeButton.visibility = if (shouldShowChangeButton) VISIBLE else GONE
                    binding.viewAddressAreaDetails.visibility = if (userAddress.incompleteAddress) GONE else VISIBLE
                    setUserAddressDetailsFormVisible(userAddress.incompleteAddress)
                    markers.add(MapMarker(LatLng(userAddress.addressLat, userAddress.addressLong), MarkerType.USER))

                    userAddress.addressString ?: ""
                } else {
                    markers.add(MapMarker(RestaurantLocation.latLngOf(restaurant), MarkerType.RESTAURANT))
                    ""
                }
            }
            SelectedRoute.PICKUP -> {
                binding.viewAddressAreaTitle.text = context.getString(R.string.pickup_from)

                binding.viewAddressAreaDetails.visibility = GONE
                setUserAddressDetailsFormVisible(false)
                markers.add(MapMarker(RestaurantLocation.latLngOf(restaurant), MarkerType.RESTAURANT))
                restaurant.address
            }
            else -> ""
        }
        // For a route other than DELIVERY or PICKUP, the title stays as it was, the address text
        // is empty and the map gets an empty marker list.
        binding.viewAddressAreaAddress.text = addressString
        MapWithPlaceholderView.showMarkers(binding.viewAddressAreaMap, markers)
    }

    private val apartment: String
        get() = binding.viewAddressAreaApartmentInput.text.toString()
    private val entrance: String
        get() = binding.viewAddressAreaEntranceInput.text.toString()
    private val floor: String
        get() = binding.viewAddressAreaFloorInput.text.toString()
    private val phone: String
        get() = binding.viewAddressAreaPhoneInput.text.toString()
    private val comments: String
        get() = binding.viewAddressAreaCommentsInput.text.toString()
}
