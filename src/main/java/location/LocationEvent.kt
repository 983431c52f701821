package location

import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * What came of choosing or saving an address on the location screens.
 */
sealed class LocationEvent {
    /** The chosen place resolved to a complete address. */
    data class Selected(val address: UserAddress) : LocationEvent()

    /** The chosen place resolved to an address that still needs a house number. */
    data class NeedsHouseNumber(val address: UserAddress) : LocationEvent()

    /** The chosen place has no known street. */
    object NoStreetId : LocationEvent()

    /** Nothing could be resolved for the chosen place, no network included. */
    object Empty : LocationEvent()

    /** The address was saved; [address] is what the save returned. */
    data class Success(val address: Any?) : LocationEvent()

    /** Saving the address failed. */
    object Failure : LocationEvent()
}
