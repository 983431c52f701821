/*
 * Rebuilds the register screen's arguments from a Bundle through fromBundle. The Google user,
 * Facebook user and email are optional and stay null when their keys are absent. source is
 * required, and the call fails without it.
 */
package account.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import java.io.Serializable
import navigation.BundleUtils

data class RegisterFragmentArgs(
    val source: String?,
    val googleUser: GoogleUser?,
    val facebookUser: FacebookUser?,
    val email: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            var googleUser: GoogleUser? = null
            var facebookUser: FacebookUser? = null
            var email: String? = null

            // The Google user's presence is tested through BundleUtils.hasArgument with the class
            // and key, while every other key here uses plain containsKey.
            if (BundleUtils.hasArgument(bundle, "bundle", RegisterFragmentArgs::class.java, "google_user")) {
                // A custom type is read only if it is Parcelable or Serializable. Otherwise an
                // UnsupportedOperationException is thrown, even when the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(GoogleUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(GoogleUser::class.java)
                ) {
                    googleUser = bundle.get("google_user") as GoogleUser?
                } else {
                    throw UnsupportedOperationException(GoogleUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            if (bundle.containsKey("facebook_user")) {
                if (Parcelable::class.java.isAssignableFrom(FacebookUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(FacebookUser::class.java)
                ) {
                    facebookUser = bundle.get("facebook_user") as FacebookUser?
                } else {
                    throw UnsupportedOperationException(
                        FacebookUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
            }
            val source: String?
            if (bundle.containsKey("source")) {
                source = bundle.getString("source")
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return RegisterFragmentArgs(source, googleUser, facebookUser, email)
        }
    }
}
