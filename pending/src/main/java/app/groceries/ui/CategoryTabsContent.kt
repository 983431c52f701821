/*
 * Composes one category entry per index: it reads the entry from menuCategories, turns its type
 * into a label and passes that label, the cart, listState and both callbacks to
 * CreateMenuListItemCategory. The class is itself the four-argument function, called with a scope,
 * an index, the composer and the changed bits. When composer.t returns false, the group is skipped
 * and nothing is rebuilt.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.runtime.Composer
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import app.shoppingcart.RestaurantShoppingCart
import app.menu.views.CreateMenuListItemCategory

class CategoryTabsContent(
    private val menuCategories: ArrayList<CategoryMenuItem>,
    private val context: Context,
    private val shoppingCartViewModel: RestaurantShoppingCart,
    private val listState: i0.s0_2,
    private val onTabClicked: (Int) -> Unit,
    private val scrollToCategory: (Int) -> Unit,
) : (i0.f_2, Int, Composer, Int) -> Unit {
    override fun invoke(itemsScope: i0.f_2, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the index's bits (mask 0x30) carry no state, composer.changed fills them in: 32 if
        // the index differs from the last call, 16 if it is the same.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The second argument is false only when bits 16 and 128 are set and bit 1 is clear; for
        // example, dirty 144 gives false and dirty 32 gives true.
        if (composer.t(dirty and 1, (dirty and 0x91) != 144)) {
            val menuItem = menuCategories[index]
            // Category type by ordinal: named category, order history, popular
            val text = when (menuItem.type.ordinal) {
                // A null name gives an empty label, and any ordinal above 2 throws.
                0 -> menuItem.name ?: ""
                1 -> context.getString(R.string.page_restaurant_orders_history_category)
                2 -> context.getString(R.string.page_restaurant_popular_category)
                else -> throw NoWhenBranchMatchedException()
            }

            CreateMenuListItemCategory(
                context,
                menuItem,
                text,
                shoppingCartViewModel,
                listState,
                onTabClicked,
                scrollToCategory,
                false,
                composer,
                0,
                128,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
