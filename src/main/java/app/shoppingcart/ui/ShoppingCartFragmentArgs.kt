/*
 * Reads the shopping cart screen's arguments from a Bundle. fromBundle sets the class loader first
 * and falls back to false when is_reorder is absent, which matches the constructor default.
 */
package app.shoppingcart.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShoppingCartFragmentArgs(
    val isReorder: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingCartFragmentArgs {
            bundle.classLoader = ShoppingCartFragmentArgs::class.java.classLoader
            return ShoppingCartFragmentArgs(
                if (bundle.containsKey("is_reorder")) bundle.getBoolean("is_reorder") else false
            )
        }
    }
}
