/*
 * Pushes a local address to the remote source, reads the stored address back and copies its fields
 * into the local object. The remote calls run on the repository's IO dispatcher. A failure in
 * either phase is logged with the user type and yields Unit. Success yields the new id as a
 * String, so callers must check the returned type.
 */
package address.repository

import app.lifecycle.CrashReporter
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.location.models.AddressBody
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.withContext
import app.config3.ParamsProvider
import location.api.UserAddressApi.Companion.getUserAddress

internal suspend fun UpdateRemoteAddressContinuation(
    repository: AddressRepository,
    address : UserAddress,
    user: User
): Any {
    val remoteAddressTemp = try {
        // send the address to the remote source and read it back by the returned id
        withContext(repository.dispatchers.io) {
            // The id returned by the update is used to fetch the server's version of the address.
            val updatedRemoteAddressId =
                repository.remoteSource.updateAddress(AddressBody(address), "", params = ParamsProvider.defaultParams())
            repository.remoteSource.getUserAddress(updatedRemoteAddressId.toString())
        }
    } catch (exception: Exception) {
        CrashReporter.log(
            message =  "Problem syncing local address with remote. userType: ${if (user.isCompanyUser) "Corporate User" else "Private User"}",
            throwable = exception
        )
        return Unit
    }

    // synchronize the local address with the one from the remote source

    val remoteAddress = remoteAddressTemp
    try {
        val addressId = remoteAddress.addressId.toString()
        // Fields are overwritten in place on the caller's object; primaryKey becomes the remote id
        // and the display name becomes the remote address string.
        address.incompleteAddress = false
        address.addressString = remoteAddress.addressString
        address.addressLat = remoteAddress.addressLat
        address.addressLong = remoteAddress.addressLong
        address.primaryKey = addressId
        address.addressDisplayName = remoteAddress.addressString
        return addressId
    } catch (exception: Exception) {
        CrashReporter.log(
            message =  "Problem syncing local address with remote. userType: ${if (user.isCompanyUser) "Corporate User" else "Private User"}",
            throwable = exception
        )
        return Unit
    }
}
