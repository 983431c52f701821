/*
 * Builds the cart sheet's state from the repository's cart channel and the order-time flow. Each
 * dish change runs through update, which reports progress and outcome on a shared event flow.
 * editDish asks the backend for the editable form of a dish and reports it as a DataState.
 * ShoppingCartState derives its counts and money figures from the cart's billing lines.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dish.usecases.GetEditableDishOperation
import app.dish.usecases.RemoveDishOperation
import app.dish.usecases.SetDishListOperation
import app.flowstate.Result2
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import features.orderoptions.state.RestaurantOrderTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import orderoptions.usecases.OrderTimeFlow
import shoppingcart.repository.ShoppingCartRepositoryApi
import states.ActionState
import states.DataState
import states.StateError
import kotlin.math.abs

/** The cart as the cart sheet shows it: its dishes, the restaurant and order time, and its bill. */
data class ShoppingCartState(val cart: ShoppingCart, val orderOptions: RestaurantOrderTime?) {
    val restaurant get() = orderOptions?.restaurant
    val dishes: List<Dish> get() = cart.dishes
    /**
     * Counts units, not rows: dishes with quantities 2 and 3 give 5.
     */
    val dishesCount get() = dishes.sumOf { it.quantity }
    val hasDiscount get() = cart.hasDiscountCouponBillingLine
    val totalPrice get() = line(BillingLineType.TOTAL_TO_CHARGE)
    /**
     * The coupon line is stored as a negative amount, so -20.0 reads as 20.0.
     */
    val discountAmount get() = abs(line(BillingLineType.DISCOUNT_COUPON))
    val discountTotal get() = line(BillingLineType.SUB_TOTAL)

    /**
     * Takes the first billing line whose type code matches. A missing line reads as 0.0, so a cart
     * without a coupon has discountAmount 0.0.
     */
    private fun line(type: BillingLineType) = cart.billingLines.firstOrNull { it.type == type.code }?.amount ?: 0.0
}

/** The cart sheet's dish changes, each sent to the backend's cart, which then comes back. */
class ShoppingCartViewModel(
    private val cart: ShoppingCartRepositoryApi,
    orderTimeFlow: OrderTimeFlow,
    private val dishListSetter: SetDishListOperation,
    private val dishRemover: RemoveDishOperation,
    private val editableDish: GetEditableDishOperation,
) : ViewModel() {

    /**
     * combine emits only after both flows have produced a value, so state stays null until then.
     * Eager sharing keeps it current from construction, which editDish relies on when it reads
     * state.value.
     */
    private val state = combine(cart.cartChannel, orderTimeFlow()) { shoppingCart, orderTime -> ShoppingCartState(shoppingCart, orderTime) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * With no subscriber, emitted events are dropped. The one-slot buffer lets emit return without
     * waiting for a slow collector.
     */
    private val editDishEvents = MutableSharedFlow<DataState<Dish>>(extraBufferCapacity = 1)
    private val updateEvents = MutableSharedFlow<ActionState>(extraBufferCapacity = 1)

    fun cartState(): Flow<ShoppingCartState> = state.filterNotNull()
    fun editDishState(): Flow<DataState<Dish>> = editDishEvents
    fun updateState(): Flow<ActionState> = updateEvents
    fun loadingState(): Flow<Boolean> = cart.isUpdating

    /** One more of the cart's dish at [orderIndex]. */
    fun addDish(orderIndex: Int, restaurantId: Int) = update {
        // Raises the quantity on the cart's own dish objects for each dish whose orderIndex
        // matches, then sends the whole list. If nothing matches, the list is sent unchanged.
        dishListSetter.setDishList(cart.getShoppingCart().dishes.onEach { if (it.orderIndex == orderIndex) it.quantity += 1 })
    }

    fun removeDish(orderIndex: Int, restaurantId: Int) = update {
        dishRemover.removeDish(restaurantId, orderIndex)
        // Fetching again makes the repository publish the cart left after the removal.
        cart.fetchCart()
    }

    /** The dish as the backend holds it in the cart, for the dish page. */
    fun editDish(dish: Dish) {
        viewModelScope.launch {
            editDishEvents.emit(DataState.Loading)
            // Uses -1 as the restaurant id while there is no state or no order options yet.
            val result = editableDish.getEditableDish(dish.orderIndex, state.value?.restaurant?.id ?: -1)
            // Any result other than Success is treated as Failed, and its cause's message becomes
            // the error.
            editDishEvents.emit(if (result is Result2.Success) DataState.Success(result.data) else DataState.Error(StateError((result as Result2.Failed).cause.message)))
        }
    }

    private fun update(block: suspend () -> Unit) {
        viewModelScope.launch {
            // Collectors see InProgress first, then Done, or Failed with the thrown message, which
            // may be null.
            updateEvents.emit(ActionState.InProgress)
            updateEvents.emit(runCatching { block() }.fold({ ActionState.Done }, { ActionState.Failed(StateError(it.message)) }))
        }
    }
}
