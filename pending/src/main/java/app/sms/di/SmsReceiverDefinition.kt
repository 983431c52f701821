package app.sms.di

import com.alvora.tbapp.features.registration.sms.SmsBroadcastReceiver
import parameter.ParametersHolder
import scope.KoinScope

class SmsReceiverDefinition : (KoinScope, ParametersHolder) -> SmsBroadcastReceiver {

    override fun invoke(scope: KoinScope, parameters: ParametersHolder): SmsBroadcastReceiver {
        // Each resolution creates a new receiver, passing null as its only argument.
        return SmsBroadcastReceiver(
            null
        )
    }
}
