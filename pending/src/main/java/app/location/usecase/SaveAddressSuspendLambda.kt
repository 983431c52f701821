package app.location.usecase

import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.CoroutineScope

// This class will call as a function
internal class SaveAddressSuspendLambda(
    private val address: UserAddress,
    private val useCase: OnInsertUserAddressUseCase
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is ignored; the result is whatever store.save returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return useCase.store.save(this.address)
    }
}
