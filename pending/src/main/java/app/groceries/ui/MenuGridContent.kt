/*
 * Fills a lazy grid through a function object: each category in categoriesState becomes a
 * full-width header followed by one grid cell per dish. Because categoriesState.value is read at
 * invocation, the grid reflects the category list current at that moment.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import app.groceries.menu.RestaurantMenuActions

class MenuGridContent(
    private val categoriesState: MutableState<List<CategoryMenuItem>>,
    private val context: Context,
    private val gridState: LazyGridState,
    private val viewModel: RestaurantMenuActions,
    private val dishState: MutableState<*>,
) : (LazyGridScope) -> Unit {
    override fun invoke(p1: LazyGridScope) {
        for (categoryItem in categoriesState.value) {
            // Category header takes the whole row.
            p1.item(span = { GridItemSpan(maxLineSpan) }) {
                CategoryHeaderItem(categoryItem, context)
            }
            // index is the dish's position within its own category and restarts at 0 for every
            // category, so it is not its position in the whole grid.
            categoryItem.dataList.forEachIndexed { index, dish ->
                p1.item {
                    DishGridItem(index, dish, gridState, viewModel, dishState)
                }
            }
        }
    }

}
