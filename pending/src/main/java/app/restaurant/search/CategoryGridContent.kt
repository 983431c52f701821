/*
 * Fills a grid content block: for each category in categoryList it adds one header item drawn by
 * CategoryHeaderRenderer, then one item per dish drawn by DishItemRenderer, so headers and dishes
 * follow the list order.
 */
package app.restaurant.search

import androidx.compose.runtime.MutableState
import app.alsavia.viewmodel.AlsaViaViewModelBase
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import io.intercom.android.sdk.m5.navigation.z_2
import j0.j0_2
import j0.u0_2

class CategoryGridContent(
    val categoryList: MutableState<List<CategoryMenuItem>>,
    val gridState: u0_2,
    val navigator: AlsaViaViewModelBase,
    val selectedDish: MutableState<*>,
) : (j0_2) -> Unit {
    override fun invoke(lazyGridScope: j0_2) {
        categoryList.value.forEachIndexed { _, item ->
            // Full-line header for each category, followed by its dishes
            val headerRenderer = CategoryHeaderRenderer(item)
            val headerContent = q1.j_2(true, 554308959, headerRenderer)
            j0_2.g(lazyGridScope, z_2(2), headerContent, 5)
            // index counts from 0 within each category, not across the whole grid, and an empty
            // dataList leaves a header with no dishes after it.
            item.dataList.forEachIndexed { index, dish ->
                val dishRenderer = DishItemRenderer(index, dish, gridState, navigator, selectedDish)
                j0_2.g(lazyGridScope, null, q1.j_2(true, 828936281, dishRenderer), 7)
            }
        }
    }
}
