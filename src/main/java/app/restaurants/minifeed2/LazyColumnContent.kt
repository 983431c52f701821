/*
 * Builds the LazyColumn's items: one header row, then one row per restaurant in the current list.
 * The class is the LazyListScope builder lambda. It hands the shared mutable states and feed
 * inputs on to HeaderItemContent and RestaurantItemContent, which read the states when they
 * compose.
 */
package app.restaurants.minifeed2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.restaurants.minifeed.RestaurantListMiniFeedViewModel
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class LazyColumnContent(
    private val context: Context,
    private val titleState: MutableState<String>,
    private val restaurantsState: MutableState<List<Restaurant>>,
    private val isLoadingState: MutableState<Boolean>,
    private val isErrorState: MutableState<Boolean>,
    private val cuisine: Cuisine?,
    private val miniFeedParams: MiniFeedParams?,
    private val viewModel: RestaurantListMiniFeedViewModel,
    private val showOpenTime: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The header comes first, with no key and no content type.
        scope.item(
            key = null,
            contentType = null,
            // The item objects are composable lambdas themselves (Function3/Function4 with the composer), so they are
            // passed as they are: a ComposableLambda would fail Kotlin's arity check on the cast.
            content = (
                HeaderItemContent(
                    miniFeedParams = this.miniFeedParams,
                    cuisine = this.cuisine,
                    titleState = this.titleState,
                    context = this.context
                )
            ) as @Composable LazyItemScope.() -> Unit
        )
        // The list is read once per run, so the count and the list handed to RestaurantItemContent
        // match; for example, 3 restaurants give indices 0 to 2.
        val list = this.restaurantsState.value
        // Without keys, rows are identified by position. ItemKeyLookup gives every row the same
        // content type, and the error flag travels in the parameter named restaurantsState.
        scope.items(
            count = list.size,
            key = null,
            contentType = ItemKeyLookup(list),
            itemContent = (
                RestaurantItemContent(
                    items = list,
                    miniFeedParams = this.miniFeedParams,
                    viewModel = this.viewModel,
                    context = this.context,
                    showOpenTime = this.showOpenTime,
                    isLoadingState = this.isLoadingState,
                    restaurantsState = this.isErrorState
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
