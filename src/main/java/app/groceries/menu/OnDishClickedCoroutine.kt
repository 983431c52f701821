/*
 * Turns a tapped dish into a navigation event for the dish screen. A dish with no choices and a
 * non-zero quantity is reloaded from the menu repository and opened for editing. Every other dish
 * is opened for adding with quantity 1. Both paths read id, name and business type from
 * restaurantData, falling back to defaults when it is null.
 */
package app.groceries.menu

import app.flowstate.Result2
import app.flowstate.isSuccess
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType

internal suspend fun OnDishClickedCoroutine(dish: Dish, viewModel: GroceriesMenuItemViewModel) {
    // For example, no choices and quantity 2 takes the edit path, while quantity 0 or any choices
    // takes the add path.
    if (dish.choices.isEmpty() && dish.quantity != 0) {
        // Nothing is sent when the catalog holds no dish with the same dishId.
        val editableDish = viewModel.dishCatalog().dishes.find { it.dishId == dish.dishId } ?: return
        // When no restaurant data is loaded, -1 is passed as the restaurant id.
        val currentRestaurcacId = viewModel.restaurantData?.id ?: -1
        val response = viewModel.menuRepository.getEditableDish(editableDish.orderIndex, currentRestaurcacId)
        // A non-success response ends the call without sending any event.
        if (response.isSuccess()) {
            viewModel.eventChannel.send(
                MenuNavigation.NavigateToDish(
                    restaurantId = viewModel.restaurantData?.id ?: -1,
                    couponPercentagesAmount = viewModel.dishCatalog().discountCoupon?.takeIf {
                        // The discount counts only for a PERCENT coupon in any letter case; a
                        // missing coupon or other type gives 0.
                        it.discountValueType.equals(
                            "PERCENT",
                            ignoreCase = true
                        )
                    }?.discountValue ?: 0,
                    dish = (response as Result2.Success).data,
                    dishAction = DishAction.EDIT,
                    businessType = viewModel.restaurantData?.businessType ?: BusinessType.RESTAURANT,
                    restaurantName = viewModel.restaurantData?.name ?: "",
                    hasAdditionalInformation = viewModel.permissionSupplier(),
                ))
        }
    } else {
            // The add path opens the tapped dish itself with its quantity reset to 1.
            viewModel.eventChannel.send(
                MenuNavigation.NavigateToDish(
                    restaurantId = viewModel.restaurantData?.id ?: -1,
                    couponPercentagesAmount = viewModel.dishCatalog.invoke().discountCoupon?.takeIf {
                        it.discountValueType.equals(
                            "PERCENT",
                            ignoreCase = true
                        )
                    }?.discountValue ?: 0,
                    dish = dish.copy(quantity = 1),
                    dishAction = DishAction.ADD,
                    businessType = viewModel.restaurantData?.businessType ?: BusinessType.GROCERY_STORE,
                    restaurantName = viewModel.restaurantData?.name ?: "",
                    hasAdditionalInformation = viewModel.permissionSupplier(),
                )
            )
    }

}
