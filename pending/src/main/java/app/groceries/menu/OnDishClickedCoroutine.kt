package app.groceries.menu

import app.flowstate.Result2
import app.flowstate.isSuccess
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType

internal suspend fun OnDishClickedCoroutine(dish: Dish, viewModel: GroceriesMenuItemViewModel) {
    // Only a dish with no choices and a nonzero quantity is edited; all others open as a new dish.
    if (dish.choices.isEmpty() && dish.quantity != 0) {
        // The catalog entry supplies orderIndex, and a dish absent from the catalog ends the click
        // silently.
        val editableDish = viewModel.dishCatalog().dishes.find { it.dishId == dish.dishId } ?: return
        val currentRestaurcacId = viewModel.restaurantData?.id ?: -1
        val response = viewModel.repository.getEditableDish(editableDish.orderIndex, currentRestaurcacId)
        // A failed lookup sends no navigation event.
        if (response.isSuccess()) {
            viewModel.eventChannel.send(
                MenuNavigation.NavigateToDish(
                    viewModel.restaurantData?.id ?: -1,
                    dishDiscountPercentage = viewModel.dishCatalog().discountCoupon?.takeIf {
                        // Only a PERCENT coupon, in any letter case, passes its value; for
                        // example, a 15 percent coupon gives 15, and any other coupon gives 0.
                        it.discountValueType.equals(
                            "PERCENT",
                            ignoreCase = true
                        )
                    }?.discountValue ?: 0,
                    (response as Result2.Success).data,
                    dishAction = DishAction.EDIT,
                    type = viewModel.restaurantData?.businessType ?: BusinessType.RESTAURANT,
                    viewModel.restaurantData?.name ?: "",
                    viewModel.isAdditionalInfoEnabled(),
                ))
        }
    } else {
            // Adding always starts at quantity 1 and falls back to GROCERY_STORE, not RESTAURANT.
            viewModel.eventChannel.send(
                MenuNavigation.NavigateToDish(
                    viewModel.restaurantData?.id ?: -1,
                    dishDiscountPercentage = viewModel.dishCatalog.invoke().discountCoupon?.takeIf {
                        it.discountValueType.equals(
                            "PERCENT",
                            ignoreCase = true
                        )
                    }?.discountValue ?: 0,
                    dish.copy(quantity = 1),
                    dishAction = DishAction.ADD,
                    type = viewModel.restaurantData?.businessType ?: BusinessType.GROCERY_STORE,
                    viewModel.restaurantData?.name ?: "",
                    viewModel.isAdditionalInfoEnabled(),
                )
            )
    }

}
