/*
 * On collection, combines eight flows and, after each has emitted once, passes their latest values
 * to the checkout mapper on every new emission.
 */
package app.flowstate

import app.checkout.threeds.CombinedCheckoutStateMapper
import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import delivery.rules.DeliveryRuleBase
import features.orderoptions.state.RestaurantOrderTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

private class CheckoutStateFlow<out T>(
  private vararg val flows: Flow<Any?>,
  private val transform: CombinedCheckoutStateMapper
) : Flow<T> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<T>) {
    combine(flows = flows) {
      // Values are cast by position, so the flows must be passed in this order; indices 4, 6 and 7
      // are cast as non-null.
      transform(
        it[0] as OrderingState?,
        it[1] as ShoppingCart?,
        it[2] as RestaurantOrderTime?,
        it[3] as List<OrderGatewayToken>?,
        it[4] as SelectedRoute,
        it[5] as DeliveryRuleBase?,
        it[6] as Boolean,
        it[7] as Boolean
      )
    }.collect(collector)
  }
}
