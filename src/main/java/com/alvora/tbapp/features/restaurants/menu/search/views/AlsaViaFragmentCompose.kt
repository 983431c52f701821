/*
 * Hosts a Compose screen inside a fragment and turns the screen's callbacks into navigation. The
 * binding's ComposeView renders AlsaViaFragmentUi, which receives this fragment as its
 * MenuCallbacks, the Koin view model and an injected price formatter. onViewCreated sets the
 * activity window to adjust-resize, sets the content and then asks the view model to refresh the
 * menu. The callbacks navigate up, open a dish, go to checkout or the shopping cart, or start the
 * registration activity. onDestroyView applies the same soft-input mode again before teardown.
 */
package com.alvora.tbapp.features.restaurants.menu.search.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentAlsaViaComposeBinding
import com.alvora.tbapp.features.registration.RegistrationNavigationActivity
import com.alvora.tbapp.features.registration.models.RegistrationSource
import fragment.BaseFragment
import java.text.DecimalFormat
import app.restaurant.search.AlsaViaFragmentUi
import app.restaurant.search.MenuCallbacks
import app.extensions.navigate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import app.alsavia.viewmodel.AlsaViaEffect
import app.alsavia.viewmodel.AlsaViaViewModelBase
import app.restaurants.navigation.ActionAlsaViaFragmentToCheckout
import app.restaurants.navigation.ActionAlsaViaFragmentToDishFragment
import app.restaurants.navigation.ActionAlsaViaFragmentToShoppingCartFragmentMandatoryFlow

class AlsaViaFragmentCompose :
    BaseFragment(R.layout.fragment_restaurant_menu_search_compose), MenuCallbacks {

    /**
     * Koin resolves this lazily, scoped to the fragment, and the same instance is handed to the
     * composable so UI and callbacks share its state.
     */
    private val viewModel: AlsaViaViewModelBase by viewModel()

    /**
     * The delegate binds the fragment's view on first access, so it is only usable between
     * onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(FragmentAlsaViaComposeBinding::bind)

    override fun onDestroyView() {
        // The window belongs to the activity and outlives this view, so the mode set here stays in
        // force for whatever is shown next.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The lambda runs at composition time, by which point the lazy priceFormat delegate below
        // resolves without depending on declaration order.
        binding.restaurantSearchMenuFragmentComposeView.setContent {
            AlsaViaFragmentUi(this, viewModel, priceFormat)
        }

        // Called after setContent and again each time the view is recreated, so every new view
        // starts with a menu refresh.
        viewModel.refreshMenu()
    }

    /**
     * Resolved by Koin under the qualifier "price_format" on first read.
     */
    private val priceFormat: DecimalFormat by inject(named("price_format"))

    override fun onClose() {
        findNavController().navigateUp()
    }

    /**
     * Builds the dish destination's arguments from the effect. A null restaurantName becomes an
     * empty string, and hasAdditionalInformation is read from the view model's
     * isClearButtonVisible, not from the effect.
     */
    override fun onItemSelected(navigation: AlsaViaEffect.NavigateToDishEffect) {
        val dish = navigation.dish
        val restaurantId = navigation.restaurantId

        navigate(
            action = ActionAlsaViaFragmentToDishFragment(
                restaurantId = restaurantId,
                discountPercentagesAmount = navigation.couponPercentagesAmount,
                dish = dish,
                dishAction = navigation.dishAction,
                businessType = navigation.businessType,
                restaurantName = navigation.restaurantName.orEmpty(),
                hasAdditionalInformation = viewModel.isClearButtonVisible
            ),
            fragment = this
        )
    }

    override fun onSearch() {
        // Starts a separate activity with the CHECKOUT source name and start_registration set to
        // true. This fragment stays where it is underneath.
        val intent = Intent(activity, RegistrationNavigationActivity::class.java).apply {
            putExtra("source_intent_key", RegistrationSource.CHECKOUT.displayName)
            putExtra("start_registration", true)
        }
        startActivity(intent)
    }

    /**
     * This navigates to checkout, not as a reorder.
     */
    override fun onClearSearch() {
        navigate(
            action = ActionAlsaViaFragmentToCheckout(
                isReorder = false
            ), fragment = this
        )
    }

    /**
     * This opens the shopping cart, not as a reorder.
     */
    override fun onRefresh() {
        navigate(
            action = ActionAlsaViaFragmentToShoppingCartFragmentMandatoryFlow(false),
            fragment = this
        )
    }
}
