/*
 * Hosts the restaurant menu screen, whose Compose content gets this fragment as its navigator, so
 * each navigation callback below turns a UI request into a nav action, an activity start or a
 * share intent. `onCreate` sends the navigation arguments to the view model once as an
 * `OnRestaurantCreated` event. `onResume` logs the screen and re-sends a sort event on every
 * return. `onViewCreated` draws the layout under a transparent status bar, sets the Compose
 * content and may open the deep-link address screen. The `askForAddress` flag links `onCreate` and
 * `onViewCreated`.
 */
package com.alvora.tbapp.features.restaurants.menu.views.compose

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentRestaurantComposeBinding
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.registration.RegistrationNavigationActivity
import com.alvora.tbapp.features.registration.models.RegistrationSource
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import app.extensions.navigateFragmentSafely
import app.extensions.setLightStatusBarIcons
import fragment.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import app.groceries.menu.RestaurantInfoViewModel
import app.groceries.ui.CheckoutNavAction
import app.groceries.ui.DishNavAction
import app.groceries.ui.GroceriesItemsNavAction
import restaurantui.RestaurantComposeContent
import app.groceries.ui.RestaurantFragmentComposeArgs
import app.groceries.ui.RestaurantNavigator
import restaurantui.SearchNavAction
import app.groceries.ui.ShoppingCartNavAction
import app.tracking.AnalyticsDispatcher
import java.io.Serializable
import java.text.DecimalFormat

class RestaurantFragmentCompose : BaseFragment(R.layout.fragment_restaurant_compose), RestaurantNavigator, KoinComponent {

    private val viewModel: RestaurantInfoViewModel by viewModel()
    private val binding by viewBinding(FragmentRestaurantComposeBinding::bind)
    private val args: RestaurantFragmentComposeArgs by navArgs()
    private val priceFormat: DecimalFormat by inject(named("price_format"))
    private val priceFormatOptionalZeros: DecimalFormat by inject(named("price_format_optional_zeros"))


    override fun openCheckout() {
        navigateFragmentSafely(CheckoutNavAction(false))
    }

    override fun openCart() {
        // Opening the cart from here goes back through the activity's back handling rather than
        // pushing a new destination.
        activity?.onBackPressed()
    }

    override fun openGroceries() {
        // Starts the registration activity with the checkout source and a flag to begin
        // registration straight away.
        val intent = Intent(activity, RegistrationNavigationActivity::class.java)
        intent.putExtra(
            "source_intent_key", RegistrationSource.CHECKOUT.displayName
        )
        intent.putExtra("start_registration", true)
        startActivity(intent)
    }

    override fun navigateToGroceriesItems(categoryIndex: Int, restaurantId: Int, businessType: BusinessType?) {
        navigateFragmentSafely(
            GroceriesItemsNavAction(
                categoryIndex,
                restaurantId,
                businessType,
            )
        )
    }


    override fun openOrderHistory() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.action_restaurantFragment_to_alsaViaFragment))
    }

    override fun navigateToDish(
        restaurantId: Int,
        discountPercentagesAmount: Int,
        dish: Dish,
        dishAction: DishAction,
        businessType: BusinessType?,
        restaurantName: String,
        hasAdditionalInformation: Boolean,
    ) {
        // The dish screen always starts at a quantity of one, whatever quantity the passed dish
        // carried.
        val dishWithQuantity = dish.copy(quantity = 1)
        navigateFragmentSafely(
            DishNavAction(
                restaurantId,
                discountPercentagesAmount,
                dishWithQuantity,
                dishAction,
                businessType,
                restaurantName,
                hasAdditionalInformation,
            )
        )
    }

    override fun openRestaurantInfo(restaurantData: RestaurantData?) {
        // A null restaurant does nothing, so the about screen only opens once data is present.
        if (restaurantData != null) {
            // Arguments for the about screen, stored under the "restaurantData" key
            val bundle = Bundle()
            // Picks the bundle call from the class's type at runtime: `Parcelable` first, then
            // `Serializable`. If it is neither, an exception is thrown before any navigation.
            if (Parcelable::class.java.isAssignableFrom(RestaurantData::class.java)) {
                bundle.putParcelable("restaurantData", restaurantData as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(RestaurantData::class.java)) {
                    throw UnsupportedOperationException(
                        RestaurantData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("restaurantData", restaurantData as Serializable)
            }
            navigateFragmentSafely(R.id.restaurantAboutFragment, bundle)
        }
    }

    override fun openRestaurantMenu(data: RestaurantData?) {
        // Builds the share text from the restaurant's name and id and offers it through the system
        // chooser as plain text.
        val shareMessage = getString(
            R.string.page_restaurant_share_message_text,
            data?.name,
            data?.id.toString()
        )

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.page_restaurant_toolbar_menu_share)))
    }

    override fun openSearch() {
        navigateFragmentSafely(SearchNavAction(true))
    }

    override fun navigateToCart() {
        // The cart screen gets the same reorder flag this menu was opened with.
        navigateFragmentSafely(ShoppingCartNavAction(args.reorder))
    }

    /**
     * Set in `onCreate` and consumed in `onViewCreated`, so the address prompt is shown at most
     * once per fragment instance.
     */
    private var askForAddress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True only on a fresh creation from a deep link. A restore from saved state has a
        // non-null bundle and does not prompt again.
        askForAddress = savedInstanceState == null && args.restaurantDeepLink
        // Every navigation argument is passed to the view model in one creation event, before any
        // view exists.
        viewModel.handleEvent(
            RestaurantMenuEvent.OnRestaurantCreated(
                RestaurantArgs(
                    restaurantId = args.restaurantId,
                    isDeepLinked = args.restaurantDeepLink,
                    deepLink = args.deeplink,
                    isRestaurantProfileNeeded = args.getRestaurantProfile,
                    isReorder = args.reorder,
                    reorderError = args.reorderError,
                    showPermitCode = args.showPermitCode,
                    groupPagePosition = args.groupPagePosition,
                    highlightedDishId = args.dishId,
                    orderTypeViewTag = args.orderTypeViewTag,
                )
            )
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.RESTAURANT_MENU.id)
        // Sent on each resume, including returns from the dish, cart or search screens, so the
        // view model can apply the current sort again.
        viewModel.handleEvent(RestaurantMenuEvent.OnSortChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the content draw behind the status bar; together with the transparent colour below,
        // the menu reaches the top edge.
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity?.window?.statusBarColor = ContextCompat.getColor(requireActivity(), android.R.color.transparent)
        setLightStatusBarIcons(false)

        binding.restaurantFragmentComposeView.setContent {
            // `this` is the fragment, so the composable routes navigation through the
            // `RestaurantNavigator` methods above.
            RestaurantComposeContent(this)
        }
        // A menu that a link opened while the user had no address asks for one first, once, on the link's address page.
        if (askForAddress) {
            // Cleared before navigating, so a view that is created again when the user comes back
            // does not open the address screen a second time.
            askForAddress = false
            navigateFragmentSafely(ActionOnlyNavDirections(R.id.action_restaurantFragment_to_deepLinkAddressFragment))
        }
    }

}
