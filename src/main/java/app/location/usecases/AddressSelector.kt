package app.location.usecases

import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Single responsibility: select an address as the current active address.
 */
interface AddressSelector {
	/**
	 * Not suspending, so selection runs on the caller's thread.
	 */
	fun selectAddress(address: UserAddress)
}
