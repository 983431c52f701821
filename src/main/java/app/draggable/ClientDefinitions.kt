/*
 * Provides three unrelated values chosen by kind. Kind 0 returns a measurable's minimum intrinsic
 * height, kind 1 builds a push registration module from a Koin scope, and any other kind returns
 * an HTTP logging interceptor.
 */
package app.draggable

import androidx.compose.ui.layout.IntrinsicMeasurable
import com.google.firebase.messaging.FirebaseMessaging

import app.network.di.AppModules
import registration.RegistrationApi
import dispatchers.CoroutineDispatchers
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import push.azure.AzurePushRegistrationModule

class ClientDefinitions(val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, argument: Any?): Any? {
        when (kind) {
            // The argument is the width, and the result is the smallest height at which the
            // measurable draws correctly at that width.
            0 -> return (receiver as IntrinsicMeasurable).minIntrinsicHeight(argument as Int)
            1 -> {
                val scope = receiver as Scope
                // Built from the registration API, messaging and dispatchers resolved in the same scope.
                return AzurePushRegistrationModule(
                    scope.get<RegistrationApi>(),
                    scope.get<FirebaseMessaging>(),
                    scope.get<CoroutineDispatchers>(),
                )
            }
            else -> {
                // Any kind other than 0 or 1 reaches this branch, for example 2 or -1.
                val interceptor = HttpLoggingInterceptor(AppModules.OkHttpLoggerAdapter())
                // At HEADERS level, OkHttp logs the request and response lines with headers but
                // not bodies.
                interceptor.level = HttpLoggingInterceptor.Level.HEADERS
                return interceptor
            }
        }
    }
}
