package app.location.companyaddress

import address.repository.AddressDataSource
import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.lifecycle.CrashReporter
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.location.models.user.UserAddress
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import user.UserRepository2

internal class AppendCompanyAddressUseCase(
    private val addressService: AddressDataSource,
    private val userRepository: UserRepository2,
    private val dispatchers: CoroutineDispatchers
) : AddressAppender {

    /**
     * Appends the company address with the given id to the current user.
     *
     * - After loading the address, the user details are fetched and passed
     *   along with the address to the data source.
     */
    override suspend fun appendAddress(
        addressId: Int
    ): Result2<UserAddress> {
        return try {
            // Only the page load is moved to the IO dispatcher. The getAddressCount call below
            // runs on the caller's context.
            val responseId = withContext(dispatchers.io) {
                addressService.loadAddressPage(addressId)
            }

            val address = addressService.getAddressCount(responseId)

            // The user is fetched right before creation. If either call throws, the catches below
            // return a failure instead of the address.
            withContext(dispatchers.default) {
                val user = userRepository.getUser()
                addressService.createAddress(address, user, false)
            }

            Result2.Success(address)

        } catch (response: ErrorResponse) {
            // ErrorResponse is logged and converted on its own, and any other Exception becomes a
            // failed result the same way.
            CrashReporter.log(null, response)
            Result2.Failed(cause = ErrorCause(response.localizedMessage))
        } catch (e: Exception) {
            CrashReporter.log(null, e)
            Result2.Failed(cause = ErrorCause(e.localizedMessage))
        }
    }
}
