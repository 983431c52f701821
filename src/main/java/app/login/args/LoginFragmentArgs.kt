/*
 * Holds the login screen's navigation arguments, every one with a default, and rebuilds them from
 * a Bundle through fromBundle. A key missing from the bundle falls back to the same default as the
 * constructor.
 */
package app.login.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.account.models.FacebookUser
import java.io.Serializable

data class LoginFragmentArgs(
    val facebookUser: FacebookUser? = null,
    val source: String? = null,
    val isUnauthorizedUser: Boolean = false,
    val isLogoutUser: Boolean = false,
    val isFromCheckout: Boolean = false,
    val showGuestButton: Boolean = false,
    @JvmField val navigateHomeOnBack: Boolean = false
) : NavArgs {

    companion object {
        /**
         * Exposed as a static method so Java callers can use LoginFragmentArgs.fromBundle
         * directly.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            val _facebookUser: FacebookUser?
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            // Without the key the user is null. With it, a FacebookUser class that is neither
            // Parcelable nor Serializable throws UnsupportedOperationException, even when the
            // stored value is null.
            if (bundle.containsKey("facebook_user")) {
                if (Parcelable::class.java.isAssignableFrom(FacebookUser::class.java) || Serializable::class.java.isAssignableFrom(
                        FacebookUser::class.java
                    )
                ) {
                    // The stored value is cast directly, so an object of another type under this
                    // key fails with ClassCastException.
                    _facebookUser = bundle.get("facebook_user") as FacebookUser?
                } else {
                    throw UnsupportedOperationException(FacebookUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _facebookUser = null
            }
            // Example: a bundle holding only isFromCheckout=true gives null user and source,
            // isFromCheckout true and the other four flags false.
            return LoginFragmentArgs(
                _facebookUser,
                if (bundle.containsKey("source")) bundle.getString("source") else null,
                if (bundle.containsKey("isUnauthorizedUser")) bundle.getBoolean("isUnauthorizedUser") else false,
                if (bundle.containsKey("isLogoutUser")) bundle.getBoolean("isLogoutUser") else false,
                if (bundle.containsKey("isFromCheckout")) bundle.getBoolean("isFromCheckout") else false,
                if (bundle.containsKey("showGuestButton")) bundle.getBoolean("showGuestButton") else false,
                if (bundle.containsKey("navigateHomeOnBack")) bundle.getBoolean("navigateHomeOnBack") else false
            )
        }
    }
}
