/*
 * Packs eight checkout inputs (ordering state, cart, order time, payment list, route, delivery
 * rule and two flags) into one CheckoutStateCoordinator.CombinedCheckoutData. invoke builds a
 * fresh mapper from its ninth argument, copies the eight values into that mapper's fields and runs
 * invokeSuspend on it. invokeSuspend reads the fields back into locals and constructs the data
 * object from them. invoke never reads the receiving instance's own fields, so each call works
 * only on its new instance.
 */
package app.checkout.threeds

import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import delivery.rules.DeliveryRuleBase
import features.orderoptions.state.RestaurantOrderTime

/**
 * Mapper function for combining checkout data.
 */
class CombinedCheckoutStateMapper(completion: le0.d_2<in CombinedCheckoutStateMapper>?) : ne0.j_2(9, 
    completion as le0.d_2<Any?>?
), ve0.w_2<OrderingState, ShoppingCart, RestaurantOrderTime, List<Payment>, SelectedRoute, DeliveryRuleBase, Boolean, Boolean,
        le0.d_2<in CheckoutStateCoordinator.CombinedCheckoutData>, Any?> {
    var state: OrderingState? = null
    var cart: ShoppingCart? = null
    var restaurant: RestaurantOrderTime? = null
    var payments: List<Payment>? = null
    var route: SelectedRoute? = null
    /**
     * Despite its name, this field holds the DeliveryRuleBase passed as p6, not a Payment.
     */
    var payment: DeliveryRuleBase? = null
    var isDelivery: Boolean = false
    var isPickup: Boolean = false

    override fun invoke(
        p1: OrderingState,
        p2: ShoppingCart,
        p3: RestaurantOrderTime,
        p4: List<Payment>,
        p5: SelectedRoute,
        p6: DeliveryRuleBase,
        p7: Boolean,
        p8: Boolean,
        p9: le0.d_2<in CheckoutStateCoordinator.CombinedCheckoutData>
    ): Any? {
        // A new instance per call keeps one call's values from overwriting another's fields.
        val mapper = CombinedCheckoutStateMapper(p9 as le0.d_2<in CombinedCheckoutStateMapper>)
        mapper.state = p1
        mapper.cart = p2
        mapper.restaurant = p3
        mapper.payments = p4
        mapper.route = p5
        mapper.payment = p6
        mapper.isDelivery = p7
        mapper.isPickup = p8
        return mapper.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // The fields are copied into locals before the je0.s_2.b call, so the values used below
        // are the ones set by invoke.
        val orderingState = state
        val currentCart = cart
        val orderTime = restaurant
        val currentPayments = payments
        val currentRoute = route
        val currentPayment = payment
        val delivery = isDelivery
        val pickup = isPickup
        je0.s_2.b(result)
        // The argument order matches invoke's p1 to p8, so p7 becomes the delivery flag and p8 the
        // pickup flag; swapping them silently swaps the two flags.
        return CheckoutStateCoordinator.CombinedCheckoutData(
            orderingState, currentCart, orderTime, currentPayments, currentRoute, currentPayment, delivery, pickup
        )
    }
}
