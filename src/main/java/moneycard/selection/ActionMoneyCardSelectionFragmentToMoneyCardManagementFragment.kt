/*
 * Navigation action from the money-card selection screen to card management, carrying one
 * MoneyCard under the "money_card" key. arguments builds a new Bundle on each read, choosing
 * Parcelable over Serializable by checking MoneyCard's class at runtime.
 */
package moneycard.selection

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard

import java.io.Serializable

data class ActionMoneyCardSelectionFragmentToMoneyCardManagementFragment(
  val moneyCard: MoneyCard
) : NavDirections {
  override val actionId: Int = R.id.action_moneyCardSelectionFragment_to_moneyCardManagementFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(MoneyCard::class.java)) {
      result.putParcelable("money_card", this.moneyCard as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MoneyCard::class.java)) {
      result.putSerializable("money_card", this.moneyCard as Serializable)
    } else {
      // Reached only when MoneyCard is neither Parcelable nor Serializable, so navigation fails at
      // runtime instead of silently dropping the card.
      throw UnsupportedOperationException(MoneyCard::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
