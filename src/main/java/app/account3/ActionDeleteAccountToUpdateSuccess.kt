/*
 * NavDirections action that moves from the delete-account bottom sheet to the
 * account-update-success screen and carries an AccountUpdateState. The Navigation component reads
 * actionId and builds the destination's arguments from the arguments getter. Equality and hashing
 * depend only on state.
 */
package app.account3

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState
import java.io.Serializable

public class ActionDeleteAccountToUpdateSuccess(
  public val state: AccountUpdateState,
) : NavDirections {
  public override val actionId: Int =
      R.id.action_deleteAccountInfoBottomSheet_to_accountUpdateSuccessFragment

  public override val arguments: Bundle
    get() {
      // The source entry never changes, so state is the only argument that differs between
      // instances.
      val result = bundleOf("source" to "")
      // Parcelable is checked first, so a type that implements both interfaces is stored as a
      // Parcelable. If it implements neither, the state key is left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(AccountUpdateState::class.java)) {
        result.putParcelable("state", this.state as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AccountUpdateState::class.java)) {
        result.putSerializable("state", this.state as Serializable)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionDeleteAccountToUpdateSuccess

    if (state != other.state) return false

    return true
  }

  /**
   * Only state is hashed, which matches equals, since equals compares only state.
   */
  public override fun hashCode(): Int {
    var result = state.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionDeleteAccountInfoBottomSheetToAccountUpdateSuccessFragment(source=, state=$state)"
}
