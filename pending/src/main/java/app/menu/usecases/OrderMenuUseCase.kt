package app.menu.usecases

import app.cart.CartSource
import app.coroutines.CoroutineDispatchers
import app.extensions.runCatchingSuspend
import shopping.repository.ShoppingRepository
import shoppingcart.repository.ShoppingCartRepositoryApi
import orderoptions.usecases.ChangeRestaurantRoute
import payments.repository.PaymentsRepository
import delivery.rules.DeliveryRuleBase

class OrderMenuUseCase(
    private val shoppingRepository: ShoppingRepository,
    private val cartSource: CartSource,
    private val restaurantRepository: RestaurantRepository,
    private val mainActivityNav: ShoppingCartRepositoryApi,
    private val currentUser: ChangeRestaurantRoute,
    private val pendingRestaurant: AddressDao,
    private val models: PaymentsRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : DeliveryRuleUpdater {

    /**
     * Any failure, including a failed restaurant lookup, is caught by runCatchingSuspend and
     * returned as a failed result rather than thrown.
     */
    override suspend fun update(pendingRestaurantId: Int, orderAgainRule: DeliveryRuleBase?) = runCatchingSuspend {

        // getOrThrow turns a failed lookup into an exception, so set is never reached without
        // restaurant info.
        val restaurant =
            restaurantRepository.getRestaurantInfo(pendingRestaurantId, null, orderAgainRule)
                .getOrThrow()

        pendingRestaurant.set(
            restaurant,
            currentUser.value,
            orderAgainRule,
        )
    }
}
