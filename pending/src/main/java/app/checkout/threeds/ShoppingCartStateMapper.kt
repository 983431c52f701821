/*
 * Combines a shopping cart and an OrderingState into a CheckoutShoppingCart. invoke takes the
 * first argument as the cart, the second as the ordering state and the fourth as the completion,
 * and ignores the third. It then builds a new mapper with those values and runs invokeSuspend on
 * it.
 */
package app.checkout.threeds

import app.restaurant.menu.OrderingState
import checkout.CheckoutShoppingCart
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

/**
 * Mapper function for shopping cart states.
 */
class ShoppingCartStateMapper(arity: Int, completion: le0.d_2<Any?>?) : ne0.j_2(arity, 
    completion
), ve0.r_2<Any?, Any?, Any?, Any?, Any?> {
    private var value: ShoppingCart? = null
    private var value2: OrderingState? = null

    /**
     * Both casts accept null, so a null cart or ordering state reaches the CheckoutShoppingCart
     * constructor unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val cart = p1 as ShoppingCart?
        val orderingState = p2 as OrderingState?
        val completion = p4 as le0.d_2<Any?>?
        val mapper = ShoppingCartStateMapper(4, completion)
        mapper.value = cart
        mapper.value2 = orderingState
        return mapper.invokeSuspend(je0.h0_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val currentCart = value
        val orderingState = value2
        je0.s_2.b(result)
        // The values come from the fields set in invoke, not from result.
        return CheckoutShoppingCart(currentCart, orderingState)
    }
}
