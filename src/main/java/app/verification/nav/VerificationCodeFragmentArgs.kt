/*
 * Passes the verification-code screen's arguments to and from a Bundle. fromBundle reads each key.
 * A missing "username" or "source" throws, and so does a null "username" or "state". Absent
 * optional keys become null, false or ScreenState.LOGIN. toBundle writes every field back under
 * the same keys, so the two methods must agree on each key string, such as "code_authentication"
 * for codeAuthentication. A key changed in only one method loses that value on the round trip.
 * Object fields go into the Bundle as Parcelable when their class implements it, otherwise as
 * Serializable.
 */
package app.verification.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsArgs
import com.alvora.tbapp.features.registration.authentication.model.AuthenticationResponse
import com.alvora.tbapp.features.registration.register.models.RegistrationBody
import com.alvora.tbapp.features.registration.userverification.ScreenState
import java.io.Serializable

/**
 * Being a data class, equals, hashCode and copy cover all eleven fields. The defaults here match
 * what fromBundle uses for absent keys. Only username and source have no default, which matches
 * the two keys fromBundle requires.
 */
data class VerificationCodeFragmentArgs(
    val username: String,
    val source: String?,
    val phone: String? = null,
    val codeAuthentication: AuthenticationResponse? = null,
    val facebookUser: FacebookUser? = null,
    val state: ScreenState = ScreenState.LOGIN,
    val registerParams: RegistrationBody? = null,
    val userDetails: UpdateUserDetailsArgs? = null,
    val isUnauthorizedUser: Boolean = false,
    val isFromCheckout: Boolean = false,
    val googleUser: GoogleUser? = null
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName", "RemoveRedundantQualifierName")
    companion object {
        /**
         * JvmStatic lets Java callers write VerificationCodeFragmentArgs.fromBundle(bundle)
         * without going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationCodeFragmentArgs {
            // This must run before any read, so the Bundle can find this app's classes when it
            // rebuilds the custom Parcelable or Serializable values.
            bundle.classLoader = VerificationCodeFragmentArgs::class.java.classLoader
            // The key must be present and must not map to null. A present key holding null fails
            // just like an absent key, only with a different message.
            val __username : String?
            if (bundle.containsKey("username")) {
                __username = bundle.getString("username")
                if (__username == null) {
                    throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            // An absent key and a key stored as null both give null, so callers cannot tell the
            // two apart.
            val __phone : String?
            if (bundle.containsKey("phone")) {
                __phone = bundle.getString("phone")
            } else {
                __phone = null
            }
            val __codeAuthentication : AuthenticationResponse?
            if (bundle.containsKey("code_authentication")) {
                // The check looks at the declared class, not the stored value, so its outcome is
                // fixed by the type. The cast below throws ClassCastException if the key holds a
                // value of some other type.
                if (Parcelable::class.java.isAssignableFrom(AuthenticationResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthenticationResponse::class.java)) {
                    __codeAuthentication = bundle.get("code_authentication") as AuthenticationResponse?
                } else {
                    throw UnsupportedOperationException(AuthenticationResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __codeAuthentication = null
            }
            // Unlike username, a present key holding null is accepted here, and only an absent key
            // throws. toBundle always writes "source", even when it is null, so a round trip still
            // passes this check.
            val __source : String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val __facebookUser : FacebookUser?
            if (bundle.containsKey("facebook_user")) {
                if (Parcelable::class.java.isAssignableFrom(FacebookUser::class.java) ||
                        Serializable::class.java.isAssignableFrom(FacebookUser::class.java)) {
                    __facebookUser = bundle.get("facebook_user") as FacebookUser?
                } else {
                    throw UnsupportedOperationException(FacebookUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __facebookUser = null
            }
            // A present but null "state" throws, while an absent one falls back to LOGIN. So a
            // null state can never reach the non-null constructor parameter.
            val __state : ScreenState?
            if (bundle.containsKey("state")) {
                if (Parcelable::class.java.isAssignableFrom(ScreenState::class.java) ||
                        Serializable::class.java.isAssignableFrom(ScreenState::class.java)) {
                    __state = bundle.get("state") as ScreenState?
                    if (__state == null) {
                        throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ScreenState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __state = ScreenState.LOGIN
            }
            val __registerParams : RegistrationBody?
            if (bundle.containsKey("register_params")) {
                if (Parcelable::class.java.isAssignableFrom(RegistrationBody::class.java) ||
                        Serializable::class.java.isAssignableFrom(RegistrationBody::class.java)) {
                    __registerParams = bundle.get("register_params") as RegistrationBody?
                } else {
                    throw UnsupportedOperationException(RegistrationBody::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __registerParams = null
            }
            val __userDetails : UpdateUserDetailsArgs?
            if (bundle.containsKey("user_details")) {
                if (Parcelable::class.java.isAssignableFrom(UpdateUserDetailsArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(UpdateUserDetailsArgs::class.java)) {
                    __userDetails = bundle.get("user_details") as UpdateUserDetailsArgs?
                } else {
                    throw UnsupportedOperationException(UpdateUserDetailsArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __userDetails = null
            }
            // getBoolean already returns false for a missing key. The explicit branch only makes
            // that default match the constructor's.
            val __isUnauthorizedUser : Boolean
            if (bundle.containsKey("is_unauthorized_user")) {
                __isUnauthorizedUser = bundle.getBoolean("is_unauthorized_user")
            } else {
                __isUnauthorizedUser = false
            }
            val __isFromCheckout : Boolean
            // This key is camelCase, unlike the snake_case keys around it. toBundle writes the
            // same string, so change both together.
            if (bundle.containsKey("isFromCheckout")) {
                __isFromCheckout = bundle.getBoolean("isFromCheckout")
            } else {
                __isFromCheckout = false
            }
            val __googleUser : GoogleUser?
            if (bundle.containsKey("google_user")) {
                if (Parcelable::class.java.isAssignableFrom(GoogleUser::class.java) ||
                        Serializable::class.java.isAssignableFrom(GoogleUser::class.java)) {
                    __googleUser = bundle.get("google_user") as GoogleUser?
                } else {
                    throw UnsupportedOperationException(GoogleUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __googleUser = null
            }
            // Arguments are passed in constructor order, not read order. That is why source comes
            // second here even though it is read fourth.
            return VerificationCodeFragmentArgs(__username, __source, __phone, __codeAuthentication,
                    __facebookUser, __state, __registerParams, __userDetails, __isUnauthorizedUser, __isFromCheckout,
                    __googleUser)
        }
    }

    /**
     * Every key is written, including null values. fromBundle treats an absent optional key and a
     * null one the same way, so the round trip gives back equal fields either way.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("username", this.username)
        __result.putString("phone", this.phone)
        // Parcelable is tested first, so a type that implements both goes in as Parcelable. A type
        // that implements neither is left out entirely, and fromBundle then reads null for it.
        if (Parcelable::class.java.isAssignableFrom(AuthenticationResponse::class.java)) {
            __result.putParcelable("code_authentication", this.codeAuthentication as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthenticationResponse::class.java)) {
            __result.putSerializable("code_authentication", this.codeAuthentication as Serializable?)
        }
        __result.putString("source", this.source)
        if (Parcelable::class.java.isAssignableFrom(FacebookUser::class.java)) {
            // putParcelable accepts this field without a cast, so FacebookUser is itself a
            // Parcelable type, and this first branch is the one taken.
            __result.putParcelable("facebook_user", this.facebookUser)
        } else if (Serializable::class.java.isAssignableFrom(FacebookUser::class.java)) {
            __result.putSerializable("facebook_user", this.facebookUser as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(ScreenState::class.java)) {
            // The cast has no "?" because state is non-null. This matches fromBundle rejecting a
            // null "state".
            __result.putParcelable("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreenState::class.java)) {
            __result.putSerializable("state", this.state as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(RegistrationBody::class.java)) {
            __result.putParcelable("register_params", this.registerParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationBody::class.java)) {
            __result.putSerializable("register_params", this.registerParams as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(UpdateUserDetailsArgs::class.java)) {
            __result.putParcelable("user_details", this.userDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UpdateUserDetailsArgs::class.java)) {
            __result.putSerializable("user_details", this.userDetails as Serializable?)
        }
        // Both flags are always written, so reading them back gives the stored values rather than
        // the false defaults.
        __result.putBoolean("is_unauthorized_user", this.isUnauthorizedUser)
        __result.putBoolean("isFromCheckout", this.isFromCheckout)
        if (Parcelable::class.java.isAssignableFrom(GoogleUser::class.java)) {
            __result.putParcelable("google_user", this.googleUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GoogleUser::class.java)) {
            __result.putSerializable("google_user", this.googleUser as Serializable?)
        }
        return __result
    }
}
