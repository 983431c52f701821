/*
 * Sealed hierarchy of one-off screen events, so a when over AlsaViaEffect can be exhaustive; cases
 * with data are data classes and cases without data are singleton objects.
 */
package app.alsavia.viewmodel

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType

sealed class AlsaViaEffect {
    /**
     * Nesting navigation under its own sealed class lets callers match every navigation effect as
     * one group.
     */
    sealed class NavigationEffect : AlsaViaEffect() {
        object BackNavigationEffect : NavigationEffect()
    }

    object ShowLoadingEffect : AlsaViaEffect()

    data class NavigateToDishEffect(
        val dish: Dish,
        val restaurantId: Int,
        val restaurantName: String?,
        val dishAction: DishAction,
        val businessType: BusinessType?,
        val couponPercentagesAmount: Int
    ) : AlsaViaEffect()

    data class NavigateToDrataNiaEffect(val errorType: ErrorType) : AlsaViaEffect()

    object ShowEmptyCartEffect : AlsaViaEffect()

    object ShowMenuUpdatedEffect : AlsaViaEffect()
}
