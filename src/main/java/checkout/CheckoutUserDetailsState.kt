/*
 * Holds the user's address and phone validity, defaulting to none and invalid.
 */
package checkout

import com.alvora.tbapp.features.location.models.user.UserAddress

data class CheckoutUserDetailsState(
    val userAddress: UserAddress? = null,
    val hasValidUserPhoneNumber: Boolean = false
)
