package app.home2

import app.credit2.AlvoraCreditSpotlight
import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink
import kotlinx.coroutines.flow.Flow

/** Errors to show on the home, as [ErrorRepository] holds them. */
class ObserveErrorsUseCase(private val errorRepository: ErrorRepository) {
    operator fun invoke(): Flow<Exception?> = errorRepository.getError()
}

/** The credit deep link waiting to be handled. */
class GetAlvoRaCreditDeepLinkUseCase(private val deepLinkRepository: DeepLinkRepository) {
    operator fun invoke(): Flow<AlvoRaCreditDeepLink?> = deepLinkRepository.getAlvoRaCreditDeepLink()
}

/** Whether credit is enabled for the user. */
fun interface GetCreditEnabledUseCase {
    operator fun invoke(): Flow<Boolean>
}

/** Whether the notifications prompt should show. */
fun interface GetShouldShowNotificationsUseCase {
    operator fun invoke(): Flow<Boolean>
}

/** The credit spotlight to show. */
fun interface GetCreditSpotlightUseCase {
    operator fun invoke(): Flow<AlvoraCreditSpotlight>
}

/** Whether the restaurant-list state should be cleared. */
fun interface GetShouldClearGalneToUseCase {
    operator fun invoke(): Flow<Boolean>
}
