/*
 * Fills the dine-in lazy list in a fixed order: a cashier item, an optional announcement, an extra
 * item from RestaurantListLambdas, then one row per entry of the dine-in list. It runs as
 * LazyColumn content and reads each MutableState's current value on every call, so the rows follow
 * state changes rather than the values at construction. Every item has a null key, so Compose
 * identifies items by position.
 */
package app.restaurants.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.mobilepayment.CashierItemContent
import app.restaurants.dinein2.DineInViewModelBase
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant

class RestaurantListContent(
    private val viewModel: DineInViewModelBase,
    private val pagerState: MutableState<*>,
    private val restaurantsState: MutableState<List<*>>,
    private val filterState: MutableState<BusinessTypeFilterState>,
    private val announcementState: MutableState<SystemAnnouncementResponse?>,
    private val dineInState: MutableState<List<*>>,
    private val context: Context,
    private val selectedRouteState: MutableState<*>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // The cashier item comes first on every pass, even when both lists are empty.
        addCashierItem(lazyListScope)
        // The announcement is only shown when the list is empty and no business type filter is set.
        if (restaurantsState.value.isEmpty()) {
            val filter = filterState.value
            if (filter === BusinessTypeFilterState.ALL) {
                val announcement = announcementState.value
                if (announcement != null) {
                    addAnnouncementItem(lazyListScope, announcement)
                }
            }
        }
        // This item is added on every pass, after the optional announcement and before the rows.
        addEmptyItem(lazyListScope)
        // The dine-in list is expected to hold UIRestaurant entries. The same snapshot feeds the
        // count, the content types and each row, so these three agree within one pass.
        val items = dineInState.value as List<UIRestaurant>
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = ItemKeyLookup(items)::invoke,
            itemContent = { RestaurantListItemContent(items, context, viewModel, selectedRouteState as MutableState<Boolean>)(this, it) },
        )
    }

    private fun addCashierItem(lazyListScope: LazyListScope) {
        lazyListScope.item(key = null, contentType = null, content = CashierItemContent(viewModel, pagerState, restaurantsState))
    }

    private fun addAnnouncementItem(lazyListScope: LazyListScope, announcement: SystemAnnouncementResponse) {
        lazyListScope.item(key = null, contentType = null) { AnnouncementItem(announcement).invoke(this) }
    }

    private fun addEmptyItem(lazyListScope: LazyListScope) {
        lazyListScope.item(key = null, contentType = null, content = RestaurantListLambdas.emptyItemLambda)
    }
}
