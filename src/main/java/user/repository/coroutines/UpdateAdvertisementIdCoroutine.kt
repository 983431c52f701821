/*
 * Wraps the advertisement id in a request body and sends it on the IO dispatcher.
 */
package user.repository.coroutines

import com.alvora.tbapp.features.account.modules.UserRepository
import com.alvora.tbapp.features.activation.update.models.UserAdvertisementIdBody
import kotlinx.coroutines.withContext

/**
 * Unlike its neighbours, the response is neither logged nor turned into a result, only a
 * completable.
 */
suspend fun UserRepository.updateAdvertisementId(advertisementId: String) =
    withContext(dispatchers.io) { localDataSource.updateAdvertisements(UserAdvertisementIdBody(advertisementId)) }
        .toCompletable()
