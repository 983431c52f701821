/*
 * Navigation directions to the mandatory-flow shopping cart screen. Each read of arguments builds
 * a new Bundle holding only is_reorder, which is false unless set.
 */
package app.groceries.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

public data class GroceriesToShoppingCartArgs(
  public val isReorder: Boolean = false,
) : NavDirections {
  public override val actionId: Int =
      R.id.action_groceriesItemsFragment_to_shoppingCartFragmentMandatoryFlow

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("is_reorder", this.isReorder)
      return result
    }

  public override fun toString(): String =
      "ActionGroceriesItemsFragmentToShoppingCartFragmentMandatoryFlow(isReorder=$isReorder)"
}
