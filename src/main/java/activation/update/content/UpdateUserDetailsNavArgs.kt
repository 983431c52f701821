/*
 * Moves the update-details screen's arguments into and out of a Bundle under the keys "user" and
 * "source". toBundle and fromBundle must use the same keys.
 */
package activation.update.content

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.account.models.User

/** The arguments of the update-user-details screen: the signed-in user and where the flow began. */
data class UpdateUserDetailsNavArgs(
    val user: User,
    val source: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("user", user)
        putString("source", source)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateUserDetailsNavArgs {
            // The class loader is set before reading so the Bundle can unmarshal the Parcelable
            // User.
            bundle.classLoader = User::class.java.classLoader
            // A missing or unreadable user throws IllegalArgumentException. A missing source just
            // yields null.
            val user = BundleCompat.getParcelable(bundle, "user", User::class.java)
                ?: throw IllegalArgumentException("Required argument \"user\" is missing")
            return UpdateUserDetailsNavArgs(user, bundle.getString("source"))
        }
    }
}
