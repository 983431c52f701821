/*
 * Rebuilds the password-auth screen's navigation arguments from a Bundle. fromBundle reads the
 * keys in order: username and source must be present, while facebook_user, google_user and
 * isFromCheckout are optional and fall back to null or false. A missing required key raises
 * IllegalArgumentException before any instance is built.
 */
package app.passwordauth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import java.io.Serializable
import navigation.BundleUtils

data class PasswordAuthFragmentArgs(
    val username: String,
    val source: String?,
    val facebookUser: FacebookUser?,
    val isFromCheckout: Boolean,
    val googleUser: GoogleUser?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordAuthFragmentArgs {
            var facebookUser: FacebookUser?
            if (!BundleUtils.hasArgument(
                    bundle,
                    "bundle",
                    PasswordAuthFragmentArgs::class.java,
                    "username"
                )
            ) {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            } else {
                // A username key that is present but mapped to null is still rejected, because the
                // field is non-null.
                val username = bundle.getString("username")
                    ?: throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
                var fromCheckout = false
                if (bundle.containsKey("facebook_user")) {
                    // The check is made on the class, not the value, so it gives the same answer
                    // on every call; a present key holding null yields a null facebookUser.
                    facebookUser = if (!Parcelable::class.java.isAssignableFrom(FacebookUser::class.java) &&
                        !Serializable::class.java.isAssignableFrom(FacebookUser::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            FacebookUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    } else {
                        bundle.get("facebook_user") as FacebookUser?
                    }
                } else {
                    facebookUser = null
                }
                val source: String?
                if (bundle.containsKey("source")) {
                    source = bundle.getString("source")
                } else {
                    throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
                }
                // An absent key keeps fromCheckout false, so a bundle holding only username and
                // source gives isFromCheckout = false and both users null.
                if (bundle.containsKey("isFromCheckout")) {
                    fromCheckout = bundle.getBoolean("isFromCheckout")
                }
                var googleUser: GoogleUser? = null
                // Same pattern as facebook_user: an absent key gives googleUser, which is null
                // here.
                val googleAccount: GoogleUser? = if (bundle.containsKey("google_user")) {
                    if (!Parcelable::class.java.isAssignableFrom(GoogleUser::class.java) &&
                        !Serializable::class.java.isAssignableFrom(GoogleUser::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            GoogleUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    } else {
                        bundle.get("google_user") as GoogleUser?
                    }
                } else {
                    googleUser
                }
                return PasswordAuthFragmentArgs(
                    username,
                    source,
                    facebookUser,
                    fromCheckout,
                    googleAccount
                )
            }
        }
    }
}
