/*
 * Sets the pending restaurant in the order for an optional order-again delivery rule by calling
 * setRestaurantInOrderUseCase inside runCatchingSuspend. It passes itself as that call's
 * dependency holder.
 */
package app.menu.usecases

import app.coroutines.CoroutineDispatchers
import app.extensions.runCatchingSuspend
import app.flowstate.Result2
import app.flowstate.getOrThrow
import app.restaurant.api.RestaurantRepository
import shoppingcart.repository.ShoppingCartRepositoryApi
import orderoptions.usecases.ChangeRestaurantRoute
import payments.repository.PaymentsRepository
import delivery.rules.DeliveryRuleBase

/**
 * Fields are internal rather than private so setRestaurantInOrderUseCase, which receives this
 * object, can reach them.
 */
class OrderMenuUseCase(
    internal val cartRepository: RestaurantRepository,
    internal val orderSettings: RestaurantDataProvider,
    internal val priceFormatter: ShoppingCartRepositoryApi,
    internal val userSession: ChangeRestaurantRoute,
    internal val analytics: PaymentsRepository,
    internal val threads: CoroutineDispatchers
) : DeliveryRuleUpdater {

    /**
     * The argument order of the inner call is the rule, this use case, then the restaurant id.
     */
    override suspend fun update(pendingRestaurantId: Int, orderAgainRule: DeliveryRuleBase?): Result2<Unit?> = runCatchingSuspend {

        // getOrThrow turns a failed cart update into an exception, so success is never reported
        // without the restaurant set in the order.
        setRestaurantInOrderUseCase(orderAgainRule, this, pendingRestaurantId)
            .getOrThrow()

        Result2.Success(Unit)
    }
}
