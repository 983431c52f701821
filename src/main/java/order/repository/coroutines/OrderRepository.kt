package order.repository.coroutines

import app.flowstate.Result2
import com.alvora.tbapp.features.order.pre.checkout.models.OrderConfirmation
import orderrepository.OrderCoroutinesRepository

/**
 * The order repository: submits the order of the current cart and holds the active orders, their
 * details, status and Scoober tracking ([OrderCoroutinesRepository]).
 */
interface OrderRepository : OrderCoroutinesRepository {

    /** Whether the diner asked for cutlery; sent with the next submitted order. */
    fun setCutleryNeeded(needCutlery: Boolean)

    /** Submits the current cart as an order of the restaurant [restaurantId] and returns its confirmation. */
    suspend fun getOrderConfirmation(restaurantId: Int): Result2<OrderConfirmation>
}
