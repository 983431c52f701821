/*
 * Builds the navigation request for the dish screen. actionId picks the graph action, and
 * arguments builds a fresh Bundle from the data class's values each time it is read, so the
 * constructor values are the only state. The receiving screen must read the same keys.
 */
package app.groceries.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType

/**
 * Opens the dish page from the groceries items screen, with the same argument keys as
 * [DishNavAction] uses from the restaurant screen.
 */
data class ActionGroceriesItemsFragmentToDishNavGraph(
    val restaurantId: Int,
    val couponPercentageAmount: Int,
    val dish: Dish,
    val dishAction: DishAction,
    val businessType: BusinessType?,
    val restaurantName: String?,
    val hasAdditionalInformation: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_groceriesItemsFragment_to_dishFragment

    /**
     * The key spellings mix styles (restaurant_id beside businessType), and each must match the
     * dish screen's reader exactly, so none can be renamed here alone.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putParcelable("dish", dish)
        putBoolean("hasAdditionalInformation", hasAdditionalInformation)
        putInt("restaurant_id", restaurantId)
        putString("restaurant_name", restaurantName)
        putParcelable("dish_action", dishAction)
        // businessType and restaurantName may be null. Bundle stores the key with a null value, so
        // the receiver sees the key present but empty.
        putParcelable("businessType", businessType)
        putInt("discount_percentages_amount", couponPercentageAmount)
    }
}
