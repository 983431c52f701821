/*
 * Suspending contract that turns an address id into a Result2-wrapped UserAddress.
 */
package app.location.companyaddress

import app.flowstate.Result2
import com.alvora.tbapp.features.location.models.user.UserAddress

interface AddressAppender {
    suspend fun appendAddress(addressId: Int): Result2<UserAddress>
}
