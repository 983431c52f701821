package app.restaurants.minifeed2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import feature.flags.FeatureType
import app.compose.components.RestaurantCardListItemUi
import app.restaurants.minifeed.RestaurantListMiniFeedViewModel
import app.ui.core.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.shared.PaddingKt
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * Row content for the restaurant at the given index. Entries in items must be Restaurant or null,
 * because each one is cast.
 */
class RestaurantItemContent(
    private val items: List<Any?>,
    private val miniFeedParams: MiniFeedParams?,
    private val viewModel: RestaurantListMiniFeedViewModel,
    private val context: Context,
    private val showOpenTime: Boolean,
    private val isLoadingState: MutableState<Boolean>,
    private val restaurantsState: MutableState<Boolean>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // The caller may leave the scope and index flags unknown; if so, they are compared here. 4
        // or 32 marks a change, and 2 or 16 no change.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
        }
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips the row unless the scope or index changed or recomposition is forced.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // A null entry is passed on as a null restaurant. Any entry that is not a Restaurant
            // throws ClassCastException.
            val restaurant = items[index] as Restaurant?
            composer.startReplaceableGroup(-2076971616)
            val miniFeedParams = this.miniFeedParams
            RestaurantCardListItemUi(
                restaurant = restaurant,
                isGroupCard = false,
                isGroupCardCompact = false,
                orderTypeViewTag = miniFeedParams?.orderTypeViewTag,
                context = this.context,
                modifier = PaddingKt.padding(Modifier, 0.0f, 8.0f, 1),
                isMiniFeed = false,
                showOpenTime = this.showOpenTime,
                isLoadingState = this.isLoadingState.value,
                isOpenTimeStripeFFEnabled = this.viewModel.feedSource.isEnabled(
                    FeatureType.BooleanFeatureType,
                    "feature_sdfo_open_time_stripe"
                ),
                restaurantsState = this.restaurantsState.value,
                onItemClick = run {
                    // The click handler is remembered and only recreated when its inputs change
                    val invalid = composer.changedInstance(this.viewModel) or composer.changedInstance(miniFeedParams)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered == Composer.Empty) {
                        remembered = RestaurantClickHandler(
                            viewModel = this.viewModel,
                            miniFeedParams = miniFeedParams
                        )
                        composer.updateRememberedValue(remembered)
                    }
                    remembered as (Restaurant) -> Unit
                },
                composer = composer,
                changed = 196656,
                changed1 = 0,
                defaultMask = 68
            )
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
