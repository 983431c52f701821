package app.location.usecase

import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.CoroutineScope

// This class will call as a function
internal class SaveAddressSuspendLambda(
    private val address: UserAddress,
    private val useCase: AddressLoaderImpl
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is ignored; the result is whatever setting the delivery address returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return useCase.store.setDeliveryAddress(this.address)
    }
}
