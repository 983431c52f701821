/*
 * Renders one restaurant row from its index. It looks the element up in the captured list and,
 * when it is a non-null Restaurant, draws RestaurantListItem with the feed's view tag, the current
 * flag states, a feature flag check and a remembered click handler. Like the header, the class is
 * itself the item lambda: invoke forwards the scope, index, Composer and changed mask to the
 * stored composable. The Boolean held in restaurantsState is passed to RestaurantListItem
 * unchanged.
 */
package app.restaurants.minifeed2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import feature.flags.FeatureType
import app.restaurants.list.components.RestaurantListItem
import app.restaurants.minifeed.RestaurantListMiniFeedViewModel
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class RestaurantItemContent(
    private val items: List<Any?>,
    private val miniFeedParams: MiniFeedParams?,
    private val viewModel: RestaurantListMiniFeedViewModel,
    private val context: Context,
    private val showOpenTime: Boolean,
    private val isLoadingState: MutableState<Boolean>,
    private val restaurantsState: MutableState<Boolean>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * An index outside the list throws, a non-Restaurant element throws on the cast, and a null
     * element draws nothing at that index. The feature flag is queried on every composition of the
     * row.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
            val restaurant = items[index] as Restaurant?
            val miniFeedParams = this@RestaurantItemContent.miniFeedParams
            if (restaurant != null) RestaurantListItem(
                restaurant,
                false,
                false,
                miniFeedParams?.orderTypeViewTag,
                context,
                Modifier.padding(vertical = 8.dp),
                false,
                showOpenTime,
                isLoadingState.value,
                viewModel.feedSource.matches(
                    FeatureType.BooleanFeatureType,
                    "feature_sdfo_open_time_stripe"
                ),
                restaurantsState.value,
                // The click handler is remembered and only recreated when its inputs change
                remember(viewModel, miniFeedParams) {
                        RestaurantClickHandler(
                            viewModel = this@RestaurantItemContent.viewModel,
                            miniFeedParams = miniFeedParams
                        )
                },
            )
    }

    /**
     * Works like the header's forwarding, with the index as an extra argument; the cast throws
     * unless content is a ComposableLambda.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(itemScope, index, composer, changed)
    }
}
