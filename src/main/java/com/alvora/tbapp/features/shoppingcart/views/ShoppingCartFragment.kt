package com.alvora.tbapp.features.shoppingcart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.extensions.navigate
import app.order.ui.OrderViewModel
import app.shoppingcart.compose.ShoppingCartCallbacks
import app.shoppingcart.compose.renderCartScreen
import app.shoppingcart.ui.ActionShoppingCartFragmentMandatoryFlowToCheckout
import app.shoppingcart.ui.ActionShoppingCartFragmentMandatoryFlowToDishNavGraph
import app.shoppingcart.ui.ShoppingCartFragmentArgs
import app.shoppingcart.ui.ErrorLambda
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import shoppingcart.events.CartEvent

/**
 * The cart page (destination shoppingCartFragmentMandatoryFlow): hosts the compose cart screen and
 * turns its callbacks into navigation — on to checkout, back to the menu, or into a dish to edit it.
 */
class ShoppingCartFragment : BaseFragment(0), ShoppingCartCallbacks {

    val viewModel: OrderViewModel by viewModel()

    private val args by navArgs<ShoppingCartFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderCartScreen(viewModel, this@ShoppingCartFragment) }
        }

    override fun onBack() {
        findNavController().navigateUp()
    }

    override fun onRetry() = viewModel.handleEvent(CartEvent.Retried)

    override fun onCheckout() = navigate(ActionShoppingCartFragmentMandatoryFlowToCheckout(args.isReorder), this)

    override fun showErrorDialog(show: Boolean, message: String, type: ErrorType) {
        if (!show) return
        // The code button opens the permit-code sheet for this error; OK only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.closed_bottom_sheet_temp_closed_button_code_text) { _, _ -> ErrorLambda(this, type).invoke() }
            .setNegativeButton(R.string.error_order_validation_dialog_positive_action_text) { _, _ -> viewModel.handleEvent(CartEvent.DismissErrorDialog) }
            .show()
    }

    override fun onDishOrdered(restaurantId: Int, dishId: Int, dish: Dish, businessType: BusinessType?, dishName: String?) =
        navigate(ActionShoppingCartFragmentMandatoryFlowToDishNavGraph(dish, dishName, DishAction.EDIT, false, restaurantId, businessType, 0), this)

    /** The compose screen shows its own progress; the page itself has nothing more to show. */
    override fun setLoading(isLoading: Boolean) = Unit
}
