package app.di7

import notifications.RegistrationRepository
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sync.AccountSync
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/** Koin definition shared by several modules; [index] selects which instance is built. */
class NextApiClientFactory(val index: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (index) {
        // RegistrationRepository resolves to the ApiRepository single bound in AppModules, so all instances
        // share it.
        0 -> AccountSync(scope.get<RegistrationRepository>(null, null))
        else ->
            Retrofit.Builder().apply {
                // Trailing "/" required: relative endpoint paths resolve against this, and
                // Retrofit rejects it otherwise.
                baseUrl(backendUrl("https://www.orders.example/nextapi/"))
                addConverterFactory(scope.get<Converter.Factory>(named("wrapped_converter_factory"), null))
                addCallAdapterFactory(scope.get<CallAdapter.Factory>(named("network_response_call_adapter_factory"), null))
                client(scope.get<OkHttpClient>(null, null))
            }.build()
    }
}
