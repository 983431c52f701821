package user.repository.coroutines

import com.alvora.tbapp.features.account.modules.UserRepository
import com.alvora.tbapp.features.activation.update.models.UserAdvertisementIdBody
import extensions.toCompletable
import kotlinx.coroutines.withContext

/**
 * Runs the data-source update on the IO dispatcher and converts its response with toCompletable.
 */
suspend fun UserRepository.updateAdvertisementId(advertisementId: String) = toCompletable(
    withContext(dispatchers.ioDispatcher) { localDataSource.updateAdvertisements(UserAdvertisementIdBody(advertisementId)) }
)
