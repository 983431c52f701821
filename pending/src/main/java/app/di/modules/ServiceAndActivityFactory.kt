package app.di.modules

import android.app.Activity
import app.restaurant.api.RestaurantApi2
import di0.e0_2
import google.signin.handlers.GoogleSignInHandler

class ServiceAndActivityFactory(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        // A wrong argument type makes these casts throw ClassCastException.
        val scope = first as kh0.a_2
        val definitionParameters = second as gh0.a_2
        // Kind 0 obtains the API client through e0_2; any other kind builds a sign-in handler from
        // the passed Activity.
        return when (kind) {
            0 -> (scope.a(e0_2::class, null, null) as e0_2).b(RestaurantApi2::class.java) as RestaurantApi2
            else -> GoogleSignInHandler(definitionParameters.a(Activity::class) as Activity)
        }
    }
}
