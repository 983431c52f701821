/*
 * Builds the body lambda for a collapsing toolbar scaffold. While isScreenLoading is true it shows
 * the shimmering skeleton. Otherwise it puts the content made by RestaurantInfoList into a
 * LazyColumn driven by scaffoldState. The loading flag is read inside the returned lambda, so each
 * change of it picks the branch again when that lambda recomposes.
 */
package app.dinein.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.restaurants.dinein.DineInViewModelBase
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import me.onebone.toolbar.CollapsingToolbarScaffoldScope

fun CollapsingScaffoldContent(
    scaffoldState: LazyListState,
    minHeight: Float,
    maxHeight: Float,
    toolbarHeight: Float,
    presenter: DineInViewModelBase,
    isScreenLoading: State<Boolean>,
    restaurantState: State<RestaurantData?>,
    menuItemsState: State<*>,
    collapseOffset: State<Float>,
    selectionState: Float,
    photoState: MutableState<*>,
    menuItemsErrorState: State<Boolean>,
    featuresState: State<Boolean>
): @Composable CollapsingToolbarScaffoldScope.() -> Unit = {
    when {
        isScreenLoading.value -> {
            showSkeletonPlaceholder()
        }
        else -> {
            // The list content is only rebuilt when the sizes, the selection or the presenter change
            val content = remember(minHeight, maxHeight, toolbarHeight, presenter, selectionState) {
                RestaurantInfoList(
                    minHeight,
                    restaurantState,
                    menuItemsState,
                    collapseOffset,
                    selectionState,
                    maxHeight,
                    toolbarHeight,
                    presenter,
                    photoState,
                    menuItemsErrorState,
                    featuresState
                )
            }
            // Passing scaffoldState means the caller owns the scroll position, rather than the
            // LazyColumn creating its own state.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = scaffoldState,
                content = content
            )
        }
    }
}
