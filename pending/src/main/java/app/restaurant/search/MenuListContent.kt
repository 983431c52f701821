/*
 * Fills a lazy list content block with one item per category in menuItems, each drawn by a single
 * CategoryItemRenderer that receives all six constructor values.
 */
package app.restaurant.search

import android.content.Context
import androidx.compose.runtime.MutableState
import app.alsavia.viewmodel.AlsaViaViewModelBase
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import ui.lazy.list.j0_2
import ui.lazy.list.s0_2

class MenuListContent(
    val context: Context,
    val menuItems: MutableState<List<CategoryMenuItem>>,
    val selectedCategory: MutableState<*>,
    val cartState: MutableState<*>,
    val listState: s0_2,
    val navigator: AlsaViaViewModelBase,
) : (j0_2) -> Unit {
    override fun invoke(lazyListScope: j0_2) {
        // The count is read each time the block runs, so an empty menu adds no items.
        val size = menuItems.value.size
        val key = CategoryKeyOrContextModule(menuItems, 0)
        val itemRenderer = CategoryItemRenderer(context, menuItems, selectedCategory, cartState, listState, navigator)
        j0_2.d(lazyListScope, size, key, q1.j_2(true, -2126161530, itemRenderer), 4)
    }
}
