/*
 * Builds one of two objects for Koin, chosen by index. Index 0 gives an ApiRepository over the
 * AZURE-qualified registration repository. Any other index gives a Retrofit instance for the
 * orders API, built from the shared converter factory, call-adapter factory and OkHttp client.
 */
package app.di7

import api.ApiRepository
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import notifications.RegistrationRepository
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/** Koin definition shared by several modules; [index] selects which instance is built. */
class ApiClientFactory(val index: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Any index other than 0, negative ones included, takes the Retrofit branch and builds a new
     * instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (index) {
        // The single AZURE-qualified registration repository is wrapped in a one-element list.
        0 -> ApiRepository(listOf(scope.get<RegistrationRepository>(named("AZURE"), null)))
        else -> Retrofit.Builder().apply {
            baseUrl(backendUrl("https://api.orders.example/api/"))
            addConverterFactory(scope.get<Converter.Factory>(named("wrapped_converter_factory"), null))
            addCallAdapterFactory(scope.get<CallAdapter.Factory>(named("network_response_call_adapter_factory"), null))
            client(scope.get<OkHttpClient>(null, null))
        }.build()
    }
}
