/*
 * Describes the move from the verification-code screen to the account-update success screen.
 * actionId picks the navigation edge, and arguments packs state and source into a Bundle under
 * "state" and "source". equals and hashCode compare both fields, so two actions carrying equal
 * values count as the same.
 */
package app.verification.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState
import java.io.Serializable

class VerificationCodeToAccountUpdateSuccessAction(
    val state: AccountUpdateState,
    val source: String?
) : NavDirections {
    override val actionId: Int = R.id.action_verificationCodeFragment_to_accountUpdateSuccessFragment

    /**
     * The getter builds a new Bundle on every access, so changing one returned Bundle does not
     * affect later reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("source", this.source)
        // Parcelable is checked before Serializable. If the type implements neither, the "state"
        // key is left out.
        if (Parcelable::class.java.isAssignableFrom(AccountUpdateState::class.java)) {
            result.putParcelable("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountUpdateState::class.java)) {
            result.putSerializable("state", this.state as Serializable)
        }
        return result
    }

    override fun hashCode(): Int {
        // A null source counts as 0. For example, with source null the result is 31 * 0 +
        // state.hashCode(), which is just state's hash.
        var result = source?.hashCode() ?: 0
        result = 31 * result + state.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerificationCodeToAccountUpdateSuccessAction) return false
        if (this.source != other.source) return false
        if (this.state != other.state) return false
        return true
    }

    override fun toString(): String {
        return "ActionVerificationCodeFragmentToAccountUpdateSuccessFragment(source=${source}, state=${state})"
    }
}
