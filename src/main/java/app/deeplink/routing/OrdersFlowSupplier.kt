/*
 * Function interface returning the nullable LinkCreditCard StateFlow; OrdersFlowProvider
 * implements it.
 */
package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.LinkCreditCardDeepLink
import kotlinx.coroutines.flow.StateFlow

fun interface OrdersFlowSupplier {

    operator fun invoke(): StateFlow<LinkCreditCardDeepLink?>
}
