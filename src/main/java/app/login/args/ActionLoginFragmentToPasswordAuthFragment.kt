/*
 * Describes one navigation action to the password screen: its action id plus a Bundle built fresh
 * on each read of arguments. The bundle carries username, source and isFromCheckout. It also
 * always holds facebook_user and google_user keys set to null, since this action has no user
 * fields. hashCode and toString are written by hand to match that fixed shape.
 */
package app.login.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import java.io.Serializable

data class ActionLoginFragmentToPasswordAuthFragment(
    val username: String,
    val source: String?,
    val isFromCheckout: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_login_fragment_to_passwordAuthFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is made on every read, so changes a caller makes to one result do not
            // reach later reads.
            val result = Bundle()
            result.putString("username", this.username)
            // The check is on the class, not the value. The null goes in as Parcelable or
            // Serializable by whichever FacebookUser implements, and no key is written if it
            // implements neither.
            if (Parcelable::class.java.isAssignableFrom(FacebookUser::class.java)) {
                result.putParcelable("facebook_user", null as FacebookUser? as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FacebookUser::class.java)) {
                result.putSerializable("facebook_user", null as FacebookUser? as Serializable?)
            }
            result.putString("source", this.source)
            result.putBoolean("isFromCheckout", this.isFromCheckout)
            if (Parcelable::class.java.isAssignableFrom(GoogleUser::class.java)) {
                result.putParcelable("google_user", null as GoogleUser? as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GoogleUser::class.java)) {
                result.putSerializable("google_user", null as GoogleUser? as Serializable?)
            }
            return result
        }

    // The always-null facebookUser and googleUser take part as zero hashes.
    override fun hashCode(): Int =
        ((username.hashCode() * 31 + (source?.hashCode() ?: 0)) * 961 + isFromCheckout.hashCode()) * 31

    /**
     * The null user fields are printed in constructor order between the real fields.
     */
    override fun toString(): String =
        "ActionLoginFragmentToPasswordAuthFragment(username=$username, source=$source, facebookUser=null, isFromCheckout=$isFromCheckout, googleUser=null)"
}
