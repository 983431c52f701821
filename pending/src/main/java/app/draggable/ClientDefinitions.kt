package app.draggable

import androidx.compose.ui.layout.IntrinsicMeasurable
import api.ApiClient
import com.google.firebase.messaging.FirebaseMessaging

import logging.NetworkLogging
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import push.PushTokenRegistrar
import storage.AppStorage

/**
 * kind selects the factory; any value other than 0 or 1 builds the logging interceptor.
 */
class ClientDefinitions(val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, argument: Any?): Any? {
        when (kind) {
            0 -> return (receiver as IntrinsicMeasurable).R(argument as Int)
            1 -> {
                val scope = receiver as Scope
                // Built from storage, messaging and API client resolved in the same scope.
                return PushTokenRegistrar(
                    scope.get<AppStorage>(),
                    scope.get<FirebaseMessaging>(),
                    scope.get<ApiClient>(),
                )
            }
            else -> {
                val interceptor = HttpLoggingInterceptor(NetworkLogging.OkHttpLoggerAdapter())
                // HEADERS logs request and response lines with headers, but no bodies.
                interceptor.level = HttpLoggingInterceptor.Level.HEADERS
                return interceptor
            }
        }
    }
}
