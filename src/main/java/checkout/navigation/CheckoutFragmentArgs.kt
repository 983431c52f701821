/*
 * Reads the checkout screen's reorder flag from navigation arguments.
 */
package checkout.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckoutFragmentArgs(val isReorder: Boolean = false) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
      bundle.classLoader = CheckoutFragmentArgs::class.java.classLoader
      return CheckoutFragmentArgs(
        if (bundle.containsKey("is_reorder")) {
          bundle.getBoolean("is_reorder")
        } else {
          false
        }
      )
    }
  }
}
