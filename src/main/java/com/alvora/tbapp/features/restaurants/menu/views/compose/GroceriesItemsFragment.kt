/*
 * Fragment that renders the grocery items Compose UI and carries out its navigation requests.
 * CreateGroceriesItemsMenuUi receives the Koin view model, this fragment as RestaurantCallbacks,
 * the category index from the navigation arguments and an injected price format. Each callback
 * performs one move: open a dish, show the restaurant's about screen, follow a fixed action id,
 * pop the back stack, start registration, open checkout or open the shopping cart. No state is
 * kept in the fragment beyond these delegates.
 */
package com.alvora.tbapp.features.restaurants.menu.views.compose

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentGroceriesItemsBinding
import com.alvora.tbapp.features.registration.RegistrationNavigationActivity
import com.alvora.tbapp.features.registration.models.RegistrationSource
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import fragment.BaseFragment
import app.groceries.ui.ActionGroceriesItemsFragmentToCheckoutNavGraph
import app.groceries.ui.ActionGroceriesItemsFragmentToDishNavGraph
import app.groceries.ui.GroceriesItemsFragmentArgs
import app.groceries.ui.GroceriesToRestaurantAboutArgs
import app.groceries.ui.GroceriesToShoppingCartArgs
import app.groceries.ui.RestaurantCallbacks
import app.groceries.ui.CreateGroceriesItemsMenuUi
import app.groceries.menu.MenuNavigation
import app.groceries.menu.RestaurantMenuActions
import java.text.DecimalFormat
import app.extensions.navigate
import app.extensions.navigateFragmentSafely as navigateTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named

class GroceriesItemsFragment : BaseFragment(R.layout.fragment_groceries_items), RestaurantCallbacks, KoinComponent {

    /**
     * Typed as RestaurantMenuActions. The composable receives this same instance, so state it
     * exposes is shared with the UI.
     */
    private val viewModel: RestaurantMenuActions by viewModel()

    /**
     * Reads the fragment's arguments bundle lazily. navArgs throws IllegalStateException if the
     * fragment has no arguments.
     */
    private val argsProvider by navArgs<GroceriesItemsFragmentArgs>()

    private val binding by viewBinding(FragmentGroceriesItemsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.groceriesItemsFragmentComposeView.setContent {
            // categoryIndex is read when composition runs, not when the fragment is created.
            CreateGroceriesItemsMenuUi(viewModel, this, argsProvider.categoryIndex, priceFormat)
        }
    }

    private val priceFormat: DecimalFormat by inject(named("price_format"))

    /**
     * Passes restaurantName and hasAdditionalInformation straight from the navigation object, with
     * no defaulting, into the dish graph's action.
     */
    override fun showSortOptions(navigation: MenuNavigation.NavigateToDish) {
        val dish = navigation.dish
        val restaurantId = navigation.restaurantId

        navigate(
            action = ActionGroceriesItemsFragmentToDishNavGraph(
                restaurantId = restaurantId,
                couponPercentageAmount = navigation.couponPercentagesAmount,
                dish = dish,
                dishAction = navigation.dishAction,
                businessType = navigation.businessType,
                restaurantName = navigation.restaurantName,
                hasAdditionalInformation = navigation.hasAdditionalInformation,
            ),
            fragment = this,
        )
    }

    override fun showRestaurant(restaurantData: RestaurantData) {
        // The restaurant data travels as the action's argument to the about destination.
        navigate(action = GroceriesToRestaurantAboutArgs(restaurantData = restaurantData), fragment = this)
    }

    override fun showLoading() {
        navigate(
            action = ActionOnlyNavDirections(
                R.id.action_groceriesItemsFragment_to_alsaViaFragment,
            ), fragment = this,
        )
    }

    override fun showError() {
        // Returns to the previous destination of this fragment's nav controller. If the back stack
        // has nothing to pop, the call returns false and the fragment stays.
        findNavController().popBackStack()
    }

    override fun hideLoading() {
        // Same registration launch as used elsewhere for checkout: CHECKOUT source name and
        // start_registration true, with this fragment left in place.
        val intent = Intent(activity, RegistrationNavigationActivity::class.java).apply {
            putExtra("source_intent_key", RegistrationSource.CHECKOUT.displayName)
            putExtra("start_registration", true)
        }
        startActivity(intent)
    }

    override fun navigateBack() {
        navigate(
            ActionGroceriesItemsFragmentToCheckoutNavGraph(
                forceDeliveryMethod = 0,
            ), fragment = this,
        )
    }

    /**
     * This opens the shopping cart (not as a reorder) through navigateTo, which gets no
     * originFragment, unlike the other navigations here.
     */
    override fun retry() {
        navigateTo(
            GroceriesToShoppingCartArgs(false),
        )
    }
}
