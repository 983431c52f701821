/*
 * A suspend function object that mutates the given address in place. It marks the address
 * incomplete and rebuilds addressString and addressDisplayName as street, house number, city. For
 * example, Main, 5 and Town give "Main 5, Town". It then creates the address for the session user,
 * and the scope argument is unused.
 */
package app.location.usecase

import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.CoroutineScope

// This class will call as a function
internal class SavedAddressSuspendLambda(
    private val address: UserAddress,
    private val useCase: AddressLoaderImpl
) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {

        address.apply {
            this.incompleteAddress = true
            addressString = streetName + " " + houseNumber + ", " + cityName
            addressDisplayName = streetName + " " + houseNumber + ", " + cityName
        }
        return useCase.service.createAddress(address, useCase.session.getUser(), true)
    }
}
