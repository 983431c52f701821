/*
 * Renders one entry of the dine-in restaurant list, chosen by the entry's runtime type. The class
 * is built with the full item list, the context, the view model and a shared boolean state, and is
 * then called once per list index. invoke reads items[index] and branches to a group header, a
 * single restaurant card or a horizontal carousel. Card and see-all clicks go to the view model,
 * and the shared boolean is read as the card enabled flag and handed to every carousel row.
 */
package app.restaurants.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.highlight.HighlightBadge
import app.restaurantlist.ui.CarouselHeader
import app.restaurantlist.ui.RestaurantCardListItem
import app.restaurants.dinein2.DineInViewModelBase
import app.theme.HighlightBackgroundColor
import app.ui.fling.rememberCarouselFlingBehavior
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.list.models.RestaurantHeaderItem
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * Restaurant list item content composable
 */
internal class RestaurantListItemContent(
    private val items: List<UIRestaurant>,
    private val context: Context,
    private val viewModel: DineInViewModelBase,
    private val isRefreshingState: MutableState<Boolean>
) {
    /**
     * Called as a composable for one lazy list slot; only index is used, itemScope is not read.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items or the lookup throws; an item of none of the three matched
        // types emits nothing.
        when (val item = items[index]) {
            is RestaurantHeaderItem -> {
                // A group with count 0 gets no header, so its slot stays empty; the see-all action
                // here does nothing.
                if (item.count > 0) {
                    CarouselHeader(
                        title = context.getString(item.groupTitleRes),
                        onSeeAll = {}
                    )
                }
            }
            is Restaurant -> {
                // A standalone restaurant gets 16dp padding on both sides and below, and a click
                // passes the restaurant and null to the view model.
                RestaurantCardListItem(
                    restaurant = item,
                    isCompact = false,
                    context = context,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    isDineIn = true,
                    showDivider = false,
                    isLastItem = false,
                    enabled = isRefreshingState.value,
                    onClick = { viewModel.onRestaurantClicked(it, null) }
                )
            }
            is CarouselItem -> {
                // Remembered per slot, so each carousel keeps its own scroll position; the same
                // state also drives the fling behavior of the row.
                val carouselListState = rememberLazyListState()
                // A carousel with non-null highlightInfo gets 32dp top space and the highlight
                // background; otherwise it has no top padding and a transparent background.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = if (item.highlightInfo != null) 32.dp else 0.dp)
                        .background(if (item.highlightInfo != null) HighlightBackgroundColor else Color.Transparent)
                ) {
                    Column {
                        CarouselHeader(
                            title = item.carouselTitle,
                            imageUrl = item.iconUrl,
                            isPremium = true,
                            highlightInfo = item.highlightInfo,
                            onSeeAll = { viewModel.onShowAllClicked(item) }
                        )

                        // The badge shows only for highlighted carousels, between the header and
                        // the row.
                        item.highlightInfo?.let { highlightInfo ->
                            HighlightBadge(
                                highlightInfo = highlightInfo,
                                context = context
                            )
                        }

                        // A carousel shows at most 12 restaurants
                        val carousselList = item.restaurantList.take(12)

                        // Items sit 20dp apart with 16dp padding at both ends.
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            state = carouselListState,
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(20.dp),
                            flingBehavior = rememberCarouselFlingBehavior(carouselListState)
                        ) {
                            // Each row gets the parent carousel and the carousel's index in the
                            // outer list, not its position inside the row.
                            items(carousselList) { restaurant ->
                                CarouselItemRow(
                                    restaurant = restaurant,
                                    parent = item,
                                    context = context,
                                    viewModel = viewModel,
                                    carouselIndex = index,
                                    isRefreshingState = isRefreshingState
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
