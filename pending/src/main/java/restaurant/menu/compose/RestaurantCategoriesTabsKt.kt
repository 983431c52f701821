/*
 * Draws a horizontal strip of menu category tabs and keeps the selected tab in step with two
 * optional scrollable lists. The selected tab lives in saveable state. A one-time effect scrolls
 * scrollState to the starting tab's category. Two effects watch each list's first visible index
 * and map it back to a tab through each item's categoryIndex and tabIndex. CategoryTabItem builds
 * the label and optional icon for a single item.
 */
package restaurant.menu.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import sdk.init.x0_2
import sdk.init.y0_2
import app.lambdas.yj_2
import app.lambdas.zi_2
import ui.lazy.list.s0_2
import ui.c3_2
import j0.u0_2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.address2.v_2
import mb.z_2
import ub.h_2

@Composable
fun CategoryTabItem(
    item: CategoryMenuItem,
    context: Context,
    painter: y0_2,
    style: c3_2,
    businessType: BusinessType
) {
    // Keyed on popular, name and businessType only, so a change of context alone does not rebuild
    // the label. A popular item under RESTAURANT gets the popular-category string, a popular item
    // under any other type gets the groceries string, and a non-popular item with a null name gets
    // the orders-history string.
    val name: String = remember(item.popular, item.name, businessType) {
        if (item.popular && businessType == BusinessType.RESTAURANT) {
            context.getString(
                R.string.page_restaurant_popular_category
            )
        } else if (item.popular) {
            context.getString(R.string.page_restaurant_popular_groceries_category)
        } else {
            // Only null triggers the fallback; an empty name is kept as is.
            item.name.takeIf { value ->
                value != null
            } ?: context.getString(R.string.page_restaurant_orders_history_category)
        }
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is added only for a non-null, non-empty iconUrl; otherwise the row holds just
        // the text.
        if (!item.iconUrl.isNullOrEmpty()) {
            h_2.a_2(context).apply {
                c = item.iconUrl
                i = z_2.a_2(0)
                b()
            }.a().apply {
                v_2.b(
                    this,
                    null,
                    Modifier.size(11.dp),
                    null,
                    painter
                )
            }
        }
        yj_2.b(
            text = name,
            style = style
        )
    }
}

@Composable
fun RestaurantCategoriesTabs(
    context: Context,
    menuItems: List<CategoryMenuItem>,
    listState: s0_2? = null,
    scrollState: u0_2? = null,
    selectedIndex: Int = 0,
    businessType: BusinessType,
    onTabSelected: (Int) -> Unit
) {
    // Returning before any state or effect is set up means an empty menu renders nothing.
    if (menuItems.isEmpty()) return

    val scope = rememberCoroutineScope()
    // Because this is saved, selectedIndex only seeds the first value; later changes to the
    // parameter are ignored.
    var selectedTab by rememberSaveable { mutableIntStateOf(selectedIndex) }
    // Saved so the initial scroll below is not repeated after the state is restored.
    var isSyncing by rememberSaveable { mutableStateOf(false) }

    val handler = TabSelectionHandler(
        scope = scope,
        listState = listState
    )
    // Clicks move scrollState, not listState; with a null scrollState they do nothing.
    val onCategoryClick: (Int) -> Unit = { categoryIndex ->
        scope.launch {
            scrollState?.scrollToItem(categoryIndex)
        }
    }

    // Brings the initially selected tab's category into view once.
    LaunchedEffect(Unit) {
        if (!isSyncing) {
            // Tab 0 triggers no scroll, but the flag is still set. With selectedTab 2 and an item
            // having tabIndex 2 and categoryIndex 7, scrollState is scrolled to 7.
            if (selectedTab != 0) {
                menuItems.firstOrNull {
                    it.tabIndex == selectedTab
                }?.let {
                    onCategoryClick(it.categoryIndex)
                }
            }
            isSyncing = true
        }
    }

    LaunchedEffect(listState) {
        // filterNotNull skips a null listState, and distinctUntilChanged reacts only when the
        // index actually changes.
        snapshotFlow { listState?.firstVisibleItemIndex }
            .filterNotNull()
            .distinctUntilChanged()
            .collect {
                // When an exact match exists but the check fails, let yields Unit rather than
                // null, so the fallback branch does not run.
                menuItems.firstOrNull { item ->
                    item.categoryIndex == it
                }?.let {
                    if (listState?.i?.b() == true) {
                        selectedTab = it.tabIndex
                    }
                } ?: run {
                    if (listState?.i?.f?.value == true) {
                        // With categories at 0, 5 and 12 and index 8, no exact match exists, so
                        // the item at 5 supplies the tab.
                        menuItems.lastOrNull { item ->
                            item.categoryIndex <= it
                        }?.let {
                            selectedTab = it.tabIndex
                        }
                    }
                }
            }
    }

    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState?.firstVisibleItemIndex }
            .filterNotNull()
            .distinctUntilChanged()
            .collect {
                // Picks the last item in list order whose categoryIndex is at or before the index;
                // index 3 with categories 0 and 5 selects the item at 0.
                val categoryItem = menuItems.lastOrNull { item ->
                    it >= item.categoryIndex
                }

                if (scrollState?.h?.b() == true) {
                    categoryItem?.let {
                        selectedTab = categoryItem.tabIndex
                    }
                }
            }
    }

    // Both the indicator and the tabs read selectedTab, so any of the effects above moves them
    // together.
    zi_2.a(
        selectedTabIndex = selectedTab,
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = x0_2.f,
        contentColor = 0L,
        edgePadding = 16.dp,
        indicator = {
            CategoryTabContent(selectedTabIndex = selectedTab)
        },
        divider = {},
        tabs = {
            CategoryMenuItemsContent(
                menuItems = menuItems,
                selectedTabIndex = selectedTab,
                businessType = businessType,
                handler = handler,
                onCategoryClick = onCategoryClick,
                onTabSelected = onTabSelected,
                context = context
            )
        }
    )
}
