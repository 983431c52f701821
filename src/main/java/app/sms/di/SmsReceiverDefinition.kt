/*
 * Koin definition function that builds an SmsBroadcastReceiver and uses neither the scope nor the
 * parameters it is given.
 */
package app.sms.di

import com.alvora.tbapp.features.registration.sms.SmsBroadcastReceiver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

internal class SmsReceiverDefinition : (KoinScope, ParametersHolder) -> SmsBroadcastReceiver {

    override fun invoke(scope: KoinScope, parameters: ParametersHolder): SmsBroadcastReceiver {
        // Each resolution creates a new receiver.
        return SmsBroadcastReceiver()
    }
}
