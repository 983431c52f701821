package app.sms.di

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

class SmsRetrieverClientDefinition : (KoinScope, ParametersHolder) -> SmsRetrieverClient {

    override fun invoke(scope: KoinScope, parameters: ParametersHolder): SmsRetrieverClient {
        // The client is created from the Android context registered in this scope.
        return SmsRetriever.getClient(scope.androidContext())
    }
}
