/*
 * Navigation arguments holding a required money card id and an optional mobile payments flag,
 * converted to and from a Bundle under fixed keys.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class OtlNavGraphArgs(val moneyCardId: String, val mobilePayments: Boolean) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OtlNavGraphArgs {
      bundle.classLoader = OtlNavGraphArgs::class.java!!.classLoader
      // A missing money_card_id key throws here, while a key that is present with a null value
      // fails on the next line.
      if (!bundle.containsKey("money_card_id")) throw IllegalArgumentException("Required argument \"money_card_id\" is missing and does not have an android:defaultValue")
      val moneyCardId: String = bundle.getString("money_card_id") ?: throw IllegalArgumentException("Argument \"money_card_id\" is marked as non-null but was passed a null value.")
      // An absent mobile_payments key defaults to false.
      val mobilePayments: Boolean = if (bundle.containsKey("mobile_payments")) bundle.getBoolean("mobile_payments") else false
      return OtlNavGraphArgs(moneyCardId, mobilePayments)
    }
  }

  fun toBundle(): Bundle {
    val bundle : Bundle = Bundle()
    bundle.putString("money_card_id", this.moneyCardId)
    bundle.putBoolean("mobile_payments", this.mobilePayments)
    return bundle
  }
}
