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

class CheckoutDishHandler(
    private val dishRepository: GetEditableDishOperation,
    private val dishAvailabilityChecker: RemoveDishOperation,
    internal val dishRemover: UpdateDishOperation,
    private val dishCatalog: OrderTimeSelector,
    private val dishValidator: DishSplitter,
    private val basketProvider: CartSource,
    internal val orderRepository: ProcessUnavailableDishesAction,
    private val dishPriceProvider: DishPriceProvider,
    private val dishDiscountCalculator: DishAnalyticsEvents,
) {
    data class EditableDishResult(
        val dish: Dish,
        val discountPercentagesAmount: Int,
    )

    suspend fun getEditableDish(selectedIndex: Int): Result2<EditableDishResult> {
        /**
         * The inner index is fixed at 0; only selectedIndex varies between calls.
         */
        return when (val result = dishRepository.getEditableDish(selectedIndex, index = 0)) {
            is Result2.Success -> {
                val dish = result.data
                Result2.Success(
                    EditableDishResult(
                        dish = dish,
                        discountPercentagesAmount = dishPriceProvider()
                    )
                )
            }

            is Result2.Failed -> Result2.Failed(result.cause)
        }
    }




    suspend fun removeDish(selectedIndex: Int): UiResult<Any?> {
        val removeResult = dishAvailabilityChecker.removeDish(selectedIndex, index = 0)

        // The casts only widen the type; every state, Loading included, is returned unchanged.
        return when (removeResult) {
            is UiResult.Success -> removeResult as UiResult<Any?>
            is UiResult.Failed -> removeResult as UiResult<Any?>
            is UiResult.Loading -> removeResult
        }

    }

    suspend fun validateDishesAvailability(addressSerial: Int): DishValidation {
        val result = dishCatalog.selectOrderTime(addressSerial ,  null)

        // If order times cannot be fetched, all dishes are reported as Valid instead of being
        // split.
        if(!result.isSuccess()){
            return DishValidation.Valid
        }
        val orderTimes = (result as Result2.Success).data
        val dishes = basketProvider().dishes
        return dishValidator.split(orderTimes, dishes)

    }
}
