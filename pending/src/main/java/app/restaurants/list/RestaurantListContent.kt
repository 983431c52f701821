/*
 * Builds the restaurant list's lazy content from one RestaurantListUiState each time it is
 * invoked. Fixed items go in first, in this order: the cuisine strip when cuisines exist, then,
 * only with no selected filters and the ALL shops state, the announcement and the marketing
 * banners when present. One f call on the scope then receives the restaurant count, an
 * IndexedFunctionInvoker over RestaurantListLambda and the list, a ListIndexReader over the list,
 * and a RestaurantItemContent that gets every held value except the cuisine and banner handlers.
 */
package app.restaurants.list

import android.content.Context
import com.alvora.tbapp.features.ixdetra.models.IxdeTra
import com.alvora.tbapp.features.ixdetra.models.IxdeTraResponse
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.list.viewmodels.RestaurantListShopsOrAllFilterState
import app.moneycard.limits.RestaurantListLambda
import app.restaurantlist.ui.RestaurantListUiState
import kotlin.Unit

/** Fills the lazy list: cuisine strip, announcement and banners when unfiltered, then one row per restaurant. */
class RestaurantListContent(val state: RestaurantListUiState, val cuisineClickHandler: Function2<*, *, *>, val bannerClickHandler: Function1<*, *>, val theme: androidx.compose.foundation.lazy.LazyListState, val context: Context, val restaurantClickHandler: Function1<*, *>, val filterHandler: kotlin.jvm.functions.Function6<*, *, *, *, *, *, *>, val favoriteHandler: Function2<*, *, *>, val showPromotions: Boolean, val moreHandler: Function2<*, *, *>, val itemContent: Function3<*, *, *, *>) : Function1<Any?, Any?> {
        override fun invoke(p: Any?): Any? {
            // The cast throws ClassCastException if p is an object of a type other than i0.j0_2.
            val scope = p as i0.j0_2
            if (state.cuisineList.isNotEmpty()) {
                val cuisineStrip = CuisineStripItem(state, cuisineClickHandler)
                i0.j0_2.i(scope, "cuisine_strip", androidx.compose.runtime.internal.composableLambdaInstance(1593438387, true, cuisineStrip), 2)
            }
            // Example: with one selected filter, or any shops state other than ALL, both the
            // announcement and the banners are skipped, while the cuisine strip and the f call
            // still happen.
            if (state.selectedFilters.isEmpty() && state.shopsOrAllFilterState == RestaurantListShopsOrAllFilterState.ALL) {
                val announcement: SystemAnnouncementResponse? = state.systemAnnouncementResponse
                if (announcement != null) {
                    val announcementItem = SystemAnnouncementItem(announcement)
                    i0.j0_2.i(scope, "system_announcement", androidx.compose.runtime.internal.composableLambdaInstance(1088983958, true, announcementItem), 2)
                }
                val bannerResponse: IxdeTraResponse? = state.ixdeTraResponse
                if (bannerResponse != null) {
                    val banners: List<IxdeTra>? = bannerResponse.banners
                    // Banners need a response and a non-null banners list; an empty list still
                    // reaches the marketing_banners call.
                    if (banners != null) {
                        val bannerItem = ListWithCallbackItem(banners, bannerClickHandler)
                        i0.j0_2.i(scope, "marketing_banners", androidx.compose.runtime.internal.composableLambdaInstance(-668733704, true, bannerItem), 2)
                    }
                }
            }
            val restaurants: List<UIRestaurant> = state.restaurantList
            val keyFactory = RestaurantListLambda(1, 0.toByte())
            // size is read once here; with no restaurants, f is still called, with a count of 0.
            val size = restaurants.size
            val keys = IndexedFunctionInvoker(keyFactory, restaurants)
            val contentTypes = ListIndexReader(restaurants)
            val rowContent = RestaurantItemContent(restaurants, state, theme, context, restaurantClickHandler, filterHandler, favoriteHandler, showPromotions, moreHandler, itemContent)
            scope.f(size, keys, contentTypes, androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, rowContent))
            return Unit
        }
    }
