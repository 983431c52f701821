/*
 * Uploads one user address to the remote source and, on success, writes the returned id back into
 * that same address object. Either kind of failure is logged and ends the call early, which leaves
 * the id fields untouched even though the phone has already been overwritten.
 */
package address.repository

import app.config3.ParamsProvider
import app.lifecycle.CrashReporter
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.location.models.AddressBody
import com.alvora.tbapp.features.location.models.user.UserAddress

class AddressRemoteSyncer(
        private val user: User,
        private val address: UserAddress,
        private val repository: AddressRepository) {

    suspend fun sync() {

        address.phone1 = user.cellphone

        val addressId = try {

            val body = AddressBody(address)

            repository.remoteSource.insertAddress(body, user.encryptedID.orEmpty(), ParamsProvider.defaultParams())

        } catch (e: ErrorResponse) {
            CrashReporter.log(null, e)
            return
        } catch (e: Exception) {
            CrashReporter.log("Problem syncing local address with remote. userType: " + if (user.isCompanyUser) "Corporate User" else "Private User", e)
            return
        }

        address.run {
            // primaryKey mirrors addressId as a string, so an id of 42 gives "42".
            this.addressId = addressId
            primaryKey = addressId.toString()
        }
    }

}
