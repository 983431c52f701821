/*
 * Koin definition function that builds an SmsRetrieverRegistration from a retriever client and a
 * broadcast receiver, both resolved from the calling scope.
 */
package app.sms.di

import app.sms.SmsRetrieverRegistration
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.alvora.tbapp.features.registration.sms.SmsBroadcastReceiver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

internal class SmsVerificationDefinition : (KoinScope, ParametersHolder) -> SmsRetrieverRegistration {

    override fun invoke(scope: KoinScope, parameters: ParametersHolder): SmsRetrieverRegistration {
        // Both lookups use no qualifier and no parameters, so each type must already be registered
        // in the scope or resolution throws.
        return SmsRetrieverRegistration(
            scope.get(SmsRetrieverClient::class, null, null) as SmsRetrieverClient,
            scope.get(SmsBroadcastReceiver::class, null, null) as SmsBroadcastReceiver
        )
    }
}
