package app.restaurants.minifeed2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.restaurants.minifeed.RestaurantListMiniFeedViewModel
import app.ui.core.Modifier
import app.ui.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.shared.Arrangement
import app.ui.shared.PaddingValues
import app.ui.shared.PaddingValuesImpl
import app.ui.shared.SizeKt
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * Scaffold body of the mini feed: a full-width lazy column inside the scaffold's insets. The state
 * holders are passed by reference and read when items compose, so they are left out of the change
 * check below.
 */
class RestaurantListMiniFeedContent(
    private val context: Context,
    private val titleState: MutableState<String>,
    private val restaurantsState: MutableState<List<Restaurant>>,
    private val isLoadingState: MutableState<Boolean>,
    private val isErrorState: MutableState<Boolean>,
    private val cuisine: Cuisine?,
    private val miniFeedParams: MiniFeedParams?,
    private val viewModel: RestaurantListMiniFeedViewModel,
    private val showOpenTime: Boolean
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // If the caller gave no stability info for paddingValues, it is compared here. 4 marks it
        // changed and 2 unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Skips the body when paddingValues is unchanged and nothing forces recomposition.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
            // Padding is the scaffold inset plus 16 on every side, with 16 left and right. For
            // example, a 56 top inset gives a top padding of 72.
            val contentPadding = PaddingValuesImpl(
                16.0f,
                paddingValues.calculateTopPadding() + 16.0f,
                16.0f,
                paddingValues.calculateBottomPadding() + 16.0f
            )
            val verticalArrangement = Arrangement.spacedBy(8.0f)
            // The list content is remembered and only recreated when its inputs change
            val invalid = composer.changedInstance(this.miniFeedParams) or
                composer.changedInstance(this.context) or
                composer.changedInstance(this.cuisine) or
                composer.changedInstance(this.viewModel) or
                composer.changed(this.showOpenTime)
            var content = composer.rememberedValue()
            if (invalid || content == Composer.Empty) {
                content = LazyColumnContent(
                    context = this.context,
                    titleState = this.titleState,
                    restaurantsState = this.restaurantsState,
                    isLoadingState = this.isLoadingState,
                    isErrorState = this.isErrorState,
                    cuisine = this.cuisine,
                    miniFeedParams = this.miniFeedParams,
                    viewModel = this.viewModel,
                    showOpenTime = this.showOpenTime
                )
                composer.updateRememberedValue(content)
            }
            LazyDslKt.LazyColumn(
                modifier,
                null,
                contentPadding,
                verticalArrangement,
                null,
                null,
                false,
                null,
                content as (LazyListScope) -> Unit,
                composer,
                24582,
                490
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
