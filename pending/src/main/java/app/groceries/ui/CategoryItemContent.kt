/*
 * Renders one row of a lazy category list. It takes the element at the given index, derives a
 * title from its type, and passes that title, the callbacks and the list state on to
 * CategoryMenuListItem.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import menucomponents.CategoryMenuListItem
import menuitems.MenuItemActions

@Composable
fun LazyItemScope.CategoryItemContent(
    index: Int,
    categoryItems: List<*>,
    context: Context,
    menuActions: MenuItemActions,
    listState: LazyListState,
    onCategoryClick: (Any) -> Unit,
    onItemClick: (Any) -> Unit,
    isEnabled: Boolean,
) {
    // The list is untyped, so a non-CategoryMenuItem element fails with ClassCastException, and an
    // out-of-range index fails with IndexOutOfBoundsException.
    val item = categoryItems[index] as CategoryMenuItem
    // Title by category type: the category's own name, order history or popular.
    val typeTitle = when (item.type.ordinal) {
        // A null name gives an empty title.
        0 -> item.name ?: ""
        1 -> context.getString(R.string.page_restaurant_orders_history_category)
        2 -> context.getString(R.string.page_restaurant_popular_category)
        else -> throw NoWhenBranchMatchedException()
    }
    CategoryMenuListItem(
        context,
        item,
        typeTitle,
        menuActions,
        listState,
        onCategoryClick,
        onItemClick,
        isEnabled,
    )
}
