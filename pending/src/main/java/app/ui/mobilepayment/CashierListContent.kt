/*
 * Fills the cashier LazyColumn with one entry per restaurant in items, drawn by
 * RestaurantItemRenderer. When showFooter is true, it adds a single money-card entry drawn by
 * CashierItemContent after them.
 */
package app.ui.mobilepayment

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.mobilepayment.restaurants.RestaurantsSearchViewModelBase

class CashierListContent(
    val items: MutableState<List<Any?>>,
    val presenter: RestaurantsSearchViewModelBase,
    val showFooter: MutableState<Boolean>,
    val context: Context,
    val cards: MutableState<List<Any?>>,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The list is read once, so the item count and the renderer work on the same snapshot even
        // if the state changes meanwhile.
        val list = items.value
        val size = list.size
        p1.items(
            count = size,
            key = null,
            contentType = IndexKeyLookup(list),
            itemContent = ComposableLambdaImpl(
                true,
                802480018,
                RestaurantItemRenderer(list, presenter),
            ) as Function4<LazyItemScope, Int, Composer, Int, Unit>,
        )
        // Money cards are appended below the restaurants only when the flag is set.
        if (showFooter.value) {
            p1.item(
                key = null,
                contentType = null,
                content = ComposableLambdaImpl(
                    true,
                    -1771385243,
                    CashierItemContent(context, presenter, cards),
                ) as Function3<LazyItemScope, Composer, Int, Unit>,
            )
        }
    }
}
