/*
 * Describes one navigation step from the register screen to the password screen, carrying a
 * username, an optional source and optional Facebook and Google user objects. The navigation
 * library reads actionId and arguments. The arguments getter builds a fresh Bundle on each read.
 * equals, hashCode and toString treat a checkout flag fixed at false as a fifth value.
 */
package account.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import java.io.Serializable

class ActionRegisterFragmentToPasswordAuthFragment(
    val username: String,
    val source: String?,
    val facebookUser: FacebookUser?,
    val googleUser: GoogleUser?
) : NavDirections {
    override val actionId: Int = R.id.action_register_fragment_to_passwordAuthFragment
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRegisterFragmentToPasswordAuthFragment) return false

        return username == other.username && source == other.source && facebookUser == other.facebookUser && googleUser == other.googleUser
    }
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("username", username)
        // Picks the Bundle put method from FacebookUser's type, trying Parcelable first and then
        // Serializable. If FacebookUser is neither, no facebook_user entry is written at all. A
        // null facebookUser is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(FacebookUser::class.java)) {
            result.putParcelable("facebook_user", facebookUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FacebookUser::class.java)) {
            result.putSerializable("facebook_user", facebookUser as Serializable?)
        }
        result.putString("source", source)
        // Written as a constant false, so no constructor argument can make this step carry a true
        // checkout flag.
        result.putBoolean("isFromCheckout", false)
        if (Parcelable::class.java.isAssignableFrom(GoogleUser::class.java)) {
            result.putParcelable("google_user", googleUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GoogleUser::class.java)) {
            result.putSerializable("google_user", googleUser as Serializable?)
        }
        return result
    }
    override fun hashCode(): Int {
        var result = username.hashCode()
        // Null fields hash to 0, which keeps hashCode consistent with equals: two instances with
        // null sources are equal and hash alike.
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (facebookUser?.hashCode() ?: 0)
        // isFromCheckout is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + (googleUser?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "ActionRegisterFragmentToPasswordAuthFragment(username=$username, source=$source, facebookUser=$facebookUser, isFromCheckout=false, googleUser=$googleUser)"
    }
}
