/*
 * Function interface returning the nullable MobilePayments StateFlow; PaymentsFlowProvider
 * implements it.
 */
package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.MobilePaymentsDeepLink
import kotlinx.coroutines.flow.StateFlow

fun interface PaymentsFlowSupplier {

    operator fun invoke(): StateFlow<MobilePaymentsDeepLink?>
}
