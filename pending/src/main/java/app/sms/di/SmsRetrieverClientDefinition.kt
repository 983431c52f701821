package app.sms.di

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import format.CardNumberFormatter
import parameter.ParametersHolder
import scope.KoinScope

class SmsRetrieverClientDefinition : (KoinScope, ParametersHolder) -> SmsRetrieverClient {

    override fun invoke(scope: KoinScope, parameters: ParametersHolder): SmsRetrieverClient {
        // The client is created from the Android context that CardNumberFormatter.androidContext
        // resolves from this scope.
        return SmsRetriever.getClient(CardNumberFormatter.androidContext(scope))
    }
}
