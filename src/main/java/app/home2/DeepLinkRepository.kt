package app.home2

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink
import kotlinx.coroutines.flow.Flow

/** Keeps the credit deep link until the home consumes it. */
interface DeepLinkRepository {
    fun getAlvoRaCreditDeepLink(): Flow<AlvoRaCreditDeepLink?>

    fun setAlvoRaCreditDeepLink(deepLink: AlvoRaCreditDeepLink?)
}

/** Keeps the link in the credit slot of the app's deep-link flows. */
class FlowDeepLinkRepository(private val flows: DeepLinkFlowHolder) : DeepLinkRepository {
    override fun getAlvoRaCreditDeepLink(): Flow<AlvoRaCreditDeepLink?> = flows.getAlvoRaCreditFlowRef()

    override fun setAlvoRaCreditDeepLink(deepLink: AlvoRaCreditDeepLink?) {
        flows.getAlvoRaCreditFlowRef().value = deepLink
    }
}
