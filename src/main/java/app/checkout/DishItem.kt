/*
 * Pairs a dish with a flag that BottomSheetContent reads as availability.
 */
package app.checkout

import com.alvora.tbapp.features.dish.models.Dish

data class DishItem(
    val dish: Dish,
    val expanded: Boolean
)
