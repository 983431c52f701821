/*
 * Fills a lazy list with a header, one row per restaurant and an optional search-results footer.
 * It reads the list and footer states each time it is invoked, so invoking it again reflects the
 * current values.
 */
package app.ui.mobilepayment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import android.content.Context
import app.mobilepayment.restaurants.PaymentMethodsViewModelBase
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

internal class RestaurantsLazyListContent(
	private val restaurants: MutableState<List<MobilePaymentBFFRestaurant>>,
	private val viewModel: PaymentMethodsViewModelBase,
	private val showFooter: MutableState<Boolean>,
	private val context: Context,
	private val searchActive: MutableState<List<MobilePaymentMoneyCard>>
) : Function1<LazyListScope, Unit> {
	override fun invoke(lazyListScope: LazyListScope): Unit = lazyListScope.run {
        item(content = MobilePaymentRestaurantsComposables.headerLambda)

        // The list is read once so the count, content type and row content all see the same
        // snapshot. For example, 5 restaurants give 5 rows after the header, which makes 6 items,
        // or 7 with the footer.
        val restaurantList = restaurants.value
        items(
                count = restaurantList.size,
                contentType = ListIndexLambda(restaurantList),
                itemContent = RestaurantItemContent(restaurantList, viewModel)
		)

        // The footer is added only while showFooter is true.
        if (showFooter.value) {
            item {
                // The footer gets the restaurants state itself, not the snapshot, and is invoked
                // with this item's scope.
                SearchResultsListItem(context, viewModel, restaurants)(this)
            }
        }
    }
}
