/*
 * Describes the navigation to the cancel-card bottom sheet; its only argument goes under card_id,
 * the key CancelMoneyCardBottomSheetArgs.fromBundle expects.
 */
package moneycard.management

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

data class ActionMoneyCardManagementFragmentToCancelMoneyCardBottomSheet(
  val cardId: String
) : NavDirections {
  override val actionId: Int =
        R.id.action_moneyCardManagementFragment_to_cancelMoneyCardBottomSheet

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("card_id", this.cardId)
      return result
    }
}
