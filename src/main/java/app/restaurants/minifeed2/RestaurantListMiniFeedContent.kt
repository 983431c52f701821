/*
 * Supplies the padded body of a screen: a full-width LazyColumn whose rows LazyColumnContent
 * builds from the shared states. The class is itself the composable that takes PaddingValues. Its
 * invoke forwards the padding, Composer and changed mask to the stored lambda, where the outer
 * padding is combined with fixed spacing.
 */
package app.restaurants.minifeed2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.restaurants.minifeed.RestaurantListMiniFeedViewModel
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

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
    /**
     * Content padding is 16 dp at the sides, and the outer top and bottom padding plus 16 dp; for
     * example, an outer top padding of 56 dp gives 72 dp. Rows are spaced 8 dp apart.
     */
    private val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
            val modifier = Modifier.fillMaxWidth(1.0f)
            val contentPadding = PaddingValues(
                16.dp,
                paddingValues.calculateTopPadding() + 16.dp,
                16.dp,
                paddingValues.calculateBottomPadding() + 16.dp
            )
            val verticalArrangement = Arrangement.spacedBy(8.dp)
            // The list content is remembered and only recreated when its inputs change
            val content = remember(miniFeedParams, context, cuisine, viewModel, showOpenTime) {
                // Only the five listed inputs are remember keys. The MutableState objects captured
                // on first creation stay in use until a key changes, while their values are read
                // fresh whenever the list content runs.
                LazyColumnContent(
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
            }
            LazyColumn(
                modifier,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement,
                content = content,
            )
    }

    /**
     * The cast throws ClassCastException unless the stored lambda is a ComposableLambda at
     * runtime.
     */
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        (content as ComposableLambda).invoke(paddingValues, composer, changed)
    }
}
