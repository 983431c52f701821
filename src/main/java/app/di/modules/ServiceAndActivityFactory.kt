package app.di.modules

import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.app.Activity
import app.restaurant.api.RestaurantApi2
import google.signin.handlers.GoogleSignInHandler

class ServiceAndActivityFactory(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        // A wrong argument type makes these casts throw ClassCastException.
        val scope = first as Scope
        val definitionParameters = second as ParametersHolder
        // Kind 0 obtains the API client through Retrofit; any other kind builds a sign-in handler from
        // the passed Activity.
        return when (kind) {
            0 -> (scope.get<Retrofit>(Retrofit::class, null, null)).create(RestaurantApi2::class.java) as RestaurantApi2
            else -> GoogleSignInHandler(definitionParameters.get<Activity>())
        }
    }
}
