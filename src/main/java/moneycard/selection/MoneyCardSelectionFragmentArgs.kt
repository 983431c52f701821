/*
 * Typed navigation arguments for the money-card selection screen: a required, non-null MoneyCard
 * array stored as a Parcelable array under "money_cards". fromBundle and toBundle convert in both
 * directions.
 */
package moneycard.selection

import android.os.Bundle

import androidx.navigation.NavArgs

import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard

data class MoneyCardSelectionFragmentArgs(

  val moneyCards: Array<MoneyCard>

) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MoneyCardSelectionFragmentArgs {
      // The class loader is set first so the bundle can unparcel MoneyCard instances.
      bundle.setClassLoader(MoneyCardSelectionFragmentArgs::class.java.classLoader)
      val __moneyCards : Array<MoneyCard>?
      if (bundle.containsKey("money_cards")) {
        val moneyCards = bundle.getParcelableArray("money_cards")
        if (moneyCards != null) {
          // Each element is cast to MoneyCard; an element of any other Parcelable type throws
          // ClassCastException.
          __moneyCards = Array<MoneyCard>(moneyCards.size, { moneyCards[it] as MoneyCard})
        }
        else {
          __moneyCards = null
        }
        if (__moneyCards == null) {
          throw IllegalArgumentException("Argument \"money_cards\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"money_cards\" is missing and does not have an android:defaultValue")
      }
      return MoneyCardSelectionFragmentArgs(__moneyCards)
    }
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("money_cards", this.moneyCards)
    return result
  }
}
