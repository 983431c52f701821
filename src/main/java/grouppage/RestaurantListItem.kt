/*
 * Adds one lazy-list item for each UIRestaurant and chooses how it is drawn by its runtime type. A
 * Restaurant becomes a padded, full-width row that reports taps with its index. A
 * GroupedRestaurants becomes a snapping horizontal row whose items come from calling this same
 * extension again on the group's restaurants. A TextHeader becomes a title made from its own text,
 * or from its count and data. Any other type adds an item with no content. The view model,
 * listener and both state holders are passed unchanged through every level.
 */
package grouppage

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.restaurants.list.components.RestaurantListItem
import app.restaurantlist.compose.RestaurantTitle
import app.restaurantlist.ui.GroupedRestaurants
import app.restaurantlist.ui.TextHeader
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import features.grouppage.viewmodel.GroupPageViewModelBase
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior

internal fun LazyListScope.restaurantItems(
    restaurants: List<UIRestaurant>,
    viewModel: GroupPageViewModelBase,
    context: Context,
    listener: RestaurantClickListener,
    isEmpty: MutableState<Boolean>,
    restaurantFlagState: State<Boolean>
) {
    // The index is the position within the list passed in. For items inside a group, it is the
    // position inside that group's row, not in the outer list.
    itemsIndexed(restaurants) { index, item ->
        when (item) {
            is Restaurant -> {
                // Reading isEmpty.value and restaurantFlagState.value here makes each row
                // recompose when either state changes. The stripe flag is fetched from the view
                // model once for every item.
                RestaurantListItem(
                    item,
                    false,
                    false,
                    null,
                    context,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    true,
                    false,
                    isEmpty.value,
                    viewModel.isSdfoOpenTimeStripeEnabled(),
                    restaurantFlagState.value
                ) {
                    listener.onRestaurantSelected(it, position = index)
                }
            }

            is GroupedRestaurants -> {
                // The scroll state is remembered inside the item, so each grouped row keeps its
                // own scroll position. The same state is given to the snap fling behaviour, so
                // flings stop on an item.
                val listState = rememberLazyListState()
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    flingBehavior = rememberSnapFlingBehavior(listState)
                ) {
                    // This recursion works because a LazyRow's content scope is a LazyListScope.
                    // Nested groups would give nested rows, one level for each level of nesting.
                    restaurantItems(
                        item.restaurants,
                        viewModel,
                        context,
                        listener,
                        isEmpty,
                        restaurantFlagState
                    )
                }
            }

            is TextHeader -> {
                // Used only when the header is null or empty. Otherwise the text is built as
                // "<count> <header string> <data>". For example, count 7 and data "Pizza" give
                // "7 " + string + " Pizza".
                val header = item.titleString.takeUnless { it.isNullOrEmpty() } ?: SpannableStringBuilder()
                    .append(item.count.toString())
                    .append(" ")
                    .append(context.getString(R.string.page_group_page_restaurants_header))
                    .append(" ")
                    .append(item.data)
                // Calling toString removes any spans from the header. The empty onClick means
                // tapping the title does nothing.
                RestaurantTitle(title = header.toString(), onClick = {})
            }

            else -> Unit
        }
    }
}
