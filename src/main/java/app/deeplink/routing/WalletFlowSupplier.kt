package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink
import kotlinx.coroutines.flow.StateFlow

/**
 * Supplies the AlvoRaCredit flow; WalletFlowProvider implements it.
 */
fun interface WalletFlowSupplier {

    operator fun invoke(): StateFlow<AlvoRaCreditDeepLink?>
}
