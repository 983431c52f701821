/*
 * Wraps dish use cases for checkout: it loads a dish for editing by basket index, removes a dish
 * by index, and checks the basket's dishes against given categories after selecting an order time.
 * Each method calls one or two injected operations and turns their Result2 into the type its
 * caller needs. The first two pass failure causes through unchanged. No mutable state is held, and
 * the cart is obtained by invoking a CartSource on each call.
 */
package app.checkout.threeds

import app.dish.usecases.GetEditableDishOperation
import app.dish.usecases.RemoveDishOperation
import app.dish.usecases.UpdateDishOperation
import app.flowstate.Result2
import app.flowstate.UiResult
import app.flowstate.isSuccess
import app.menu.usecases.DishSplitter
import app.menu.usecases.DishValidation
import app.menu.usecases.OrderTimeSelector
import com.alvora.tbapp.features.dish.models.Dish
import features.dish.analytics.DishAnalyticsEvents
import app.cart.CartSource
import app.restaurant.menu.OrderingState
import checkout2.ProcessUnavailableDishesAction
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory

class CheckoutDishHandler(
    private val dishRepository: GetEditableDishOperation,
    private val removeDishOperation: RemoveDishOperation,
    internal val dishRemover: UpdateDishOperation,
    private val orderTimeSelector: OrderTimeSelector,
    private val dishValidator: DishSplitter,
    private val basketProvider: CartSource,
    internal val processUnavailableDishes: ProcessUnavailableDishesAction,
    private val dishPriceProvider: CartSource,
    private val dishAnalyticsEvents: DishAnalyticsEvents,
) {
    /**
     * Pairs the dish being edited with the coupon discount percentage read from the cart at the
     * moment the dish was loaded.
     */
    data class EditableDishResult(
        val dish: Dish,
        val discountPercentagesAmount: Int,
    )

    /**
     * On success it also reads discountPercentCouponAmount from dishPriceProvider; on failure it
     * returns a new Failed that carries the same cause.
     */
    suspend fun getEditableDish(selectedIndex: Int): Result2<EditableDishResult> {
        return when (val result = dishRepository.getEditableDish(selectedIndex, restaurantId = 0)) {
            is Result2.Success -> {
                val dish = result.data
                Result2.Success(
                    EditableDishResult(
                        dish = dish,
                        discountPercentagesAmount = dishPriceProvider().discountPercentCouponAmount
                    )
                )
            }

            is Result2.Failed -> Result2.Failed(result.cause)
        }
    }




    /**
     * A successful removal returns the UiResult it carries as is; a failure is wrapped into
     * UiResult.Failed with the same cause.
     */
    suspend fun removeDish(selectedIndex: Int): UiResult {
        val removeResult = removeDishOperation.removeDish(selectedIndex, dishId = 0)

        return when (removeResult) {
            is Result2.Success -> removeResult.data
            is Result2.Failed -> UiResult.Failed(removeResult.cause)
        }

    }

    suspend fun validateDishesAvailability(
        addressSerial: Int,
        orderTime: OrderTime,
        orderTimes: List<RestaurantMenuCategory>,
    ): DishValidation {
        // The order time is selected first; if that fails, the basket is not read and Valid is
        // returned, so a failed selection never reports unavailable dishes.
        val result = orderTimeSelector.selectOrderTime(addressSerial ,  orderTime)

        if(!result.isSuccess()){
            return DishValidation.Valid
        }
        // The split runs over the dishes currently held by basketProvider, checked against the
        // orderTimes categories passed in.
        val dishes = basketProvider().dishes
        return dishValidator.split(orderTimes, dishes)

    }
}
