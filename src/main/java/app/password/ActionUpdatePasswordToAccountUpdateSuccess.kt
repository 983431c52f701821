/*
 * Describes a navigation action, identified by a generated resource id, that carries an
 * AccountUpdateState and an optional source string. The arguments getter builds a fresh Bundle on
 * every read, using the keys "source" and "state". equals and hashCode use the same two fields, so
 * equal directions hash alike.
 */
package app.password

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState
import java.io.Serializable

class ActionUpdatePasswordToAccountUpdateSuccess(
    val state: AccountUpdateState,
    val source: String?
) : NavDirections {
    override val actionId: Int = R.id.action_updatePasswordFragment_to_AccountUpdateSuccessFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("source", source)
            // Parcelable is tested before Serializable, so a state class implementing both is
            // written with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(AccountUpdateState::class.java)) {
                result.putParcelable("state", state as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AccountUpdateState::class.java)) {
                result.putSerializable("state", state as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionUpdatePasswordToAccountUpdateSuccess) return false
        if (source != other.source) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        // For a null source, Kotlin's nullable hashCode extension gives 0 instead of throwing.
        var result = source.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionUpdatePasswordFragmentToAccountUpdateSuccessFragment(source=$source, state=$state)"
    }
}
