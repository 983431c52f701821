/*
 * Navigation action from login to registration that carries source, email and either social user,
 * all optional, into a new Bundle on each read of arguments. Each user model is stored as
 * Parcelable when its class implements Parcelable, otherwise as Serializable. It is skipped when
 * the class implements neither. Equality and hashing are the data-class defaults over all four
 * fields.
 */
package app.login.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import java.io.Serializable

data class ActionLoginFragmentToRegisterFragment(
    val source: String?,
    val googleUser: GoogleUser?,
    val facebookUser: FacebookUser?,
    val email: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_loginFragment_to_registerFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null googleUser is still written under its key, so the receiver finds the key
            // present with a null value.
            if (Parcelable::class.java.isAssignableFrom(GoogleUser::class.java)) {
                result.putParcelable("google_user", this.googleUser as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GoogleUser::class.java)) {
                result.putSerializable("google_user", this.googleUser as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(FacebookUser::class.java)) {
                result.putParcelable("facebook_user", this.facebookUser as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FacebookUser::class.java)) {
                result.putSerializable("facebook_user", this.facebookUser as Serializable?)
            }
            // putString with null also leaves the key present, so email and source always appear.
            result.putString("email", this.email)
            result.putString("source", this.source)
            return result
        }

}
