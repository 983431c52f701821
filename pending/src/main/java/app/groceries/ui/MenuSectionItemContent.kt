/*
 * A lazy-list item that passes the category list, context and click callback unchanged to
 * GroceryCategoriesList, without using the LazyItemScope receiver.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.menu.category.GroceryCategoriesList
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem

@Composable
fun LazyItemScope.MenuSectionItemContent(
    menuItems: List<CategoryMenuItem>,
    context: Context,
    onItemClick: (Any) -> Unit,
) {
    GroceryCategoriesList(menuItems, context, onItemClick)
}
