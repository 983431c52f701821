package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.shoppingcart.ui.ActionShoppingCartFragmentMandatoryFlowToDishNavGraph
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType

/** The cart's discount: the coupons sheet, told whether a coupon is applied. */
data class DiscountDirections(val hasDiscount: Boolean) : NavDirections {
    override val actionId = R.id.couponsContainerBottomSheet
    override val arguments: Bundle get() = bundleOf("was_coupon_added" to hasDiscount)
}

/** A cart dish opened on the dish page, with the arguments the cart page gives it. */
data class EditDishDirections(
    val restaurantId: Int,
    val dish: Dish,
    val dishAction: DishAction,
    val businessType: BusinessType?,
    val restaurantName: String,
) : NavDirections {
    override val actionId = R.id.dishFragment
    override val arguments: Bundle
        get() = ActionShoppingCartFragmentMandatoryFlowToDishNavGraph(dish, restaurantName, dishAction, false, restaurantId, businessType, 0).arguments
}
