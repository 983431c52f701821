/*
 * Supplies the body of a lazy list: when invoked on a LazyListScope, it emits one CartItemRow for
 * each element of cartItems as it stands at that moment, passing the row its index plus the same
 * restaurant, callbacks, enabled flag and three mutable states. Every row shares these states, so
 * a write through one row is visible to all rows.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import app.orderoptions.viewmodel.OrderOptionsViewModelBase

class CartItemsListContent(
    private val cartItems: MutableState<List<DeliveryRuleBase>>,
    private val restaurant: RestaurantData,
    private val callbacks: OrderOptionsViewModelBase,
    private val enabled: Boolean,
    private val quantities: MutableState<DeliveryRuleBase>,
    private val selectedIds: MutableState<DeliveryRuleBase>,
    private val rules: MutableState<DeliveryRuleBase>
) : Function1<LazyListScope, Unit> {
    public override fun invoke(scope: LazyListScope) {
        // With key null the rows are keyed by position, and contentType returns null for every
        // row, so all rows count as one content type.
        scope.itemsIndexed(
            items = cartItems.value,
            key = null,
            contentType = { _, _ -> null },
            itemContent = { index, item ->
                CartItemRow(index, item, restaurant, callbacks, enabled, quantities, selectedIds, rules)
            }
        )
    }
}
