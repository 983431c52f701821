/*
 * Rebuilds the success screen's navigation arguments from a Bundle. An absent source key gives
 * null, and an absent state key gives ACTIVATION. A state key that is present must hold a non-null
 * AccountUpdateState.
 */
package app.activation.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState
import java.io.Serializable

data class AccountUpdateSuccessFragmentArgs(
    val source: String? = null,
    val state: AccountUpdateState = AccountUpdateState.ACTIVATION,
) : NavArgs {
    @Suppress("JVM_STATIC", "MemberVisibilityCanBePrivate")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountUpdateSuccessFragmentArgs {
            // Setting the class loader first lets the bundle unparcel the state value using this
            // class's loader.
            bundle.setClassLoader(AccountUpdateSuccessFragmentArgs::class.java.classLoader)
            // The key may be absent or hold null; either way source falls back to null.
            val source = if (bundle.containsKey("source")) {
                bundle.getString("source")
            } else {
                null
            }
            val state = if (bundle.containsKey("state")) {
                @Suppress("DEPRECATION")
                if (Parcelable::class.java.isAssignableFrom(AccountUpdateState::class.java) || Serializable::class.java.isAssignableFrom(AccountUpdateState::class.java)) {
                    // A stored null reaches the elvis and throws IllegalArgumentException. A value
                    // of another type throws ClassCastException instead.
                    bundle["state"] as AccountUpdateState?
                        ?: throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AccountUpdateState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                AccountUpdateState.ACTIVATION
            }
            return AccountUpdateSuccessFragmentArgs(source, state)
        }
    }

}
