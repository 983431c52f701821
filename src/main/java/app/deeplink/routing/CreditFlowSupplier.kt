/*
 * Function interface returning the nullable MiniFeed StateFlow; CreditFlowProvider implements it.
 */
package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.MiniFeedDeepLink
import kotlinx.coroutines.flow.StateFlow

fun interface CreditFlowSupplier {

    operator fun invoke(): StateFlow<MiniFeedDeepLink?>
}
