/*
 * Supplies lazy-list item content that draws the restaurants in items through
 * MobilePaymentRestaurantsCompose. The NullableActionHandler passed along is remembered per
 * viewModel, so recompositions reuse it. Because items.value is read in invoke, replacing that
 * state recomposes the item.
 */
package app.ui.mobilepayment

import app.ui.mobilepayment.NullableActionHandler
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant
import app.mobilepayment.restaurants.PaymentMethodsViewModelBase

internal class SearchResultsListItem(
    private val context: Context,
    private val viewModel: PaymentMethodsViewModelBase,
    private val items: MutableState<List<MobilePaymentBFFRestaurant>>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        MobilePaymentRestaurantsCompose(
            context,
            items.value,
            remember(viewModel) { NullableActionHandler(viewModel, 1) },
        )
    }
}
