package app.location.usecases

import app.flowstate.UiResult
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Single responsibility: remove an address from the user's account and
 * refresh current address if the removed address was selected.
 */
interface AddressRemover {
	/**
	 * Suspends, and reports the outcome as a UiResult.
	 */
	suspend fun removeAddress(address: UserAddress): UiResult
}
