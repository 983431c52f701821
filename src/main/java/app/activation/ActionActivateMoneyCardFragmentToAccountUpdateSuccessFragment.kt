/*
 * Describes one navigation step from the money-card activation screen to the account-update
 * success screen, carrying an AccountUpdateState and an optional source string; the navigation
 * library reads actionId and arguments when the step is taken.
 */
package app.activation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState
import java.io.Serializable

class ActionActivateMoneyCardFragmentToAccountUpdateSuccessFragment(
    val state: AccountUpdateState,
    val source: String?
) : NavDirections {

    override val actionId: Int = R.id.action_activateMoneyCardFragment_to_accountUpdateSuccessFragment

    /**
     * Builds a new Bundle on every read; "source" is written even when null, and "state" is
     * written as Parcelable if its type implements that, else as Serializable, and is left out if
     * it implements neither.
     */
    override val arguments: Bundle
        get() {
            val __result = Bundle()
            __result.putString("source", this.source)
            if (Parcelable::class.java.isAssignableFrom(AccountUpdateState::class.java)) {
                __result.putParcelable("state", this.state as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AccountUpdateState::class.java)) {
                __result.putSerializable("state", this.state as Serializable)
            }
            return __result
        }

    /**
     * Equality and hashCode both use exactly source and state, so equal directions hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionActivateMoneyCardFragmentToAccountUpdateSuccessFragment

        if (source != other.source) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source?.hashCode() ?: 0
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionActivateMoneyCardFragmentToAccountUpdateSuccessFragment(" +
                "source=$source, " +
                "state=$state" +
                ")"
    }
}
