package app.home2

import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink
import kotlinx.coroutines.flow.Flow

/** Keeps the credit deep link until the home consumes it. */
interface DeepLinkRepository {
    fun getAlvoRaCreditDeepLink(): Flow<AlvoRaCreditDeepLink?>

    fun setAlvoRaCreditDeepLink(deepLink: AlvoRaCreditDeepLink?)
}
