/*
 * Provides three values chosen by kind. Kind 0 returns a measurable's maximum intrinsic height,
 * kind 1 returns the Firebase Messaging instance, and any other kind builds a Retrofit client from
 * definitions in a Koin scope.
 */
package app.draggable

import app.di7.backendUrl
import androidx.compose.ui.layout.IntrinsicMeasurable
import com.google.firebase.messaging.FirebaseMessaging

import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class ServicesDefinitions(val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, argument: Any?): Any? {
        when (kind) {
            0 -> return (receiver as IntrinsicMeasurable).maxIntrinsicHeight(argument as Int)
            // getInstance returns the messaging instance for the default Firebase app.
            1 -> return FirebaseMessaging.getInstance()
            else -> {
                val scope = receiver as Scope
                val builder = Retrofit.Builder()
                // The default base URL passes through backendUrl before use. Retrofit rejects a
                // base URL whose path does not end with a slash.
                builder.baseUrl(backendUrl("https://www.orders.example/api/"))
                // The converter and call adapter factories are looked up by qualifier name. Koin
                // throws if no definition exists under that name.
                builder.addConverterFactory(
                    scope.get<Converter.Factory>(named("wrapped_converter_factory"))
                )
                val callAdapterFactory =
                    scope.get<CallAdapter.Factory>(named("network_response_call_adapter_factory"))
                builder.addCallAdapterFactory(callAdapterFactory)
                // The OkHttpClient is resolved unqualified from the same scope. build fails if no
                // base URL has been set.
                builder.client(scope.get<OkHttpClient>())
                return builder.build()
            }
        }
    }
}
