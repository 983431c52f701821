/*
 * Reads the cancel bottom sheet's single card_id argument from a Bundle. A missing key and a key
 * mapped to null both throw IllegalArgumentException, with different messages, so the constructor
 * never receives a null id.
 */
package moneycard.management

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancelMoneyCardBottomSheetArgs(
  val cardId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CancelMoneyCardBottomSheetArgs {
      bundle.setClassLoader(CancelMoneyCardBottomSheetArgs::class.java.classLoader)
      val __cardId : String?
      if (bundle.containsKey("card_id")) {
        __cardId = bundle.getString("card_id")
        if (__cardId == null) {
          throw IllegalArgumentException("Argument \"card_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card_id\" is missing and does not have an android:defaultValue")
      }
      return CancelMoneyCardBottomSheetArgs(__cardId)
    }
  }
}
