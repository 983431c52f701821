/*
 * Carries the management screen's MoneyCard argument under the key money_card in both directions:
 * fromBundle reads and validates it, and toBundle writes it back. A missing or null card throws
 * IllegalArgumentException.
 */
package moneycard.management

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import java.io.Serializable

data class MoneyCardManagementFragmentArgs(
  val moneyCard: MoneyCard
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MoneyCardManagementFragmentArgs {
      bundle.setClassLoader(MoneyCardManagementFragmentArgs::class.java.classLoader)
      val __moneyCard : MoneyCard?
      if (bundle.containsKey("money_card")) {
        if (Parcelable::class.java.isAssignableFrom(MoneyCard::class.java) ||
            Serializable::class.java.isAssignableFrom(MoneyCard::class.java)) {
          // The stored value is fetched untyped and cast to MoneyCard?; a null entry passes the
          // cast and is caught by the check that follows.
          __moneyCard = bundle.get("money_card") as MoneyCard?
        } else {
          throw UnsupportedOperationException(MoneyCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__moneyCard == null) {
          throw IllegalArgumentException("Argument \"money_card\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"money_card\" is missing and does not have an android:defaultValue")
      }
      return MoneyCardManagementFragmentArgs(__moneyCard)
    }
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is preferred when MoneyCard implements it. Otherwise the card is cast to
    // Serializable, and that cast throws ClassCastException if the type is neither.
    if (Parcelable::class.java.isAssignableFrom(MoneyCard::class.java)) {
      result.putParcelable("money_card", this.moneyCard as Parcelable)
    } else {
      result.putSerializable("money_card", this.moneyCard as Serializable)
    }
    return result
  }
}
