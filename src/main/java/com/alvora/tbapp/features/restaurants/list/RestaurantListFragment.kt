/*
 * Hosts the Compose restaurant list screen and feeds deep links and lifecycle events into a view
 * model shared with the host activity. Every change goes through viewModel.onEvent with a
 * RestaurantListAction, and the current route is read from viewModel.state. The lateinit helpers
 * exist only after onViewCreated has run. A restaurant link opens OrderActivity, while a list link
 * changes the route and filters in place.
 */
package com.alvora.tbapp.features.restaurants.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import app.base.BaseFragmentActivity
import com.alvora.tbapp.databinding.FragmentRestaurantListBinding
import com.alvora.tbapp.features.deeplink.models.RestaurantDeepLink
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.lifecycle.CrashReporter
import app.deeplink.DeepLinkParser
import fragment.BaseFragment
import java.util.Locale
import kotlinx.coroutines.launch
import app.restaurants.list.CashierResultListener
import app.restaurants.list.RestaurantListEffectsObserver
import app.restaurants.list.RestaurantListScreenContent
import app.location.helper.LocationHelper
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.restaurantlist.ui.RestaurantListAction
import restaurantlist.BaseRestaurantListViewModel

class RestaurantListFragment : BaseFragment(R.layout.fragment_restaurant_list) {

    private val binding by viewBinding(FragmentRestaurantListBinding::bind)
    /**
     * activityViewModel returns the instance scoped to the host activity, so other fragments of
     * that activity share this state.
     */
    val viewModel: BaseRestaurantListViewModel by activityViewModel()
    lateinit var activityNavigator: LocationHelper

    /**
     * The launcher is registered in a property initializer because result launchers must be
     * registered before the fragment is created.
     */
    val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CashierResultListener(this))

    lateinit var preferenceConfig: DeepLinkParser

    fun navigateToRestaurant(deeplinkDataSealed: RestaurantDeepLink) {
        val intent = Intent(requireContext(), OrderActivity::class.java)
        intent.putExtra("address", viewModel.state.value.uiState.userAddress)
        intent.putExtra("get_restaurant_profile", true)
        intent.putExtra("restaurant_id", deeplinkDataSealed.restaurantId.toInt())

        // valueOf throws IllegalArgumentException when the upper-cased route names no
        // SelectedRoute constant, and nothing here catches it.
        val selectedRoute =
            SelectedRoute.valueOf(deeplinkDataSealed.route.uppercase(Locale.getDefault()))

        viewModel.onEvent(RestaurantListAction.SetCurrentRoute(selectedRoute))
        intent.putExtra("selected_route", selectedRoute.value)
        startActivity(intent)
    }

    fun handleDeepLink(deeplinkDataSealed: RestaurantListDeepLink) {
            // A bad route is logged and swallowed, so the cuisine and preference filters below are
            // still applied.
            try {
                val selectedRoute = SelectedRoute.valueOf(deeplinkDataSealed.route.uppercase(Locale.getDefault()))
                // Sitting routes only switch the host's bottom bar to DINE_IN, and only inside a
                // HomeNavigationActivity; the list's route stays as it is.
                if(selectedRoute.isSitting()) {
                    if(activity != null && activity is HomeNavigationActivity) {
                        (activity as HomeNavigationActivity).selectBottomNavigationItem(HomeNavigationBottomNavigationBarType.DINE_IN)
                    }
                }
                else {
                    // Route, preferences and refresh are sent in that order, and only on a route
                    // change, so a link to the current route causes no reload.
                    if(viewModel.state.value.uiState.selectedRoute != selectedRoute) {
                        viewModel.onEvent(
                            RestaurantListAction.SetCurrentRoute(selectedRoute)
                        )

                        viewModel.onEvent(
                            RestaurantListAction.LoadPreferences(selectedRoute)
                        )

                        viewModel.onEvent(
                            RestaurantListAction.OnPullToRefresh
                        )
                    }
                }
            } catch (e: Exception) {
                CrashReporter.logException("Deeplink with route: ${deeplinkDataSealed.route}", e)
            }

            deeplinkDataSealed.cuisine?.let { cuisine ->
                viewModel.onEvent(RestaurantListAction.RefreshRestaurants)
                viewModel.onEvent(RestaurantListAction.AddCuisineFilterById(cuisine))
            }

            // Each preference id is sent as its own filter action, in list order.
            deeplinkDataSealed.possiblePreferencesList?.let { preferencesList: List<String> ->
                preferencesList.forEach { preference ->
                    viewModel.onEvent(RestaurantListAction.AddPreferenceFilterById(preference)) }

            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onEvent(RestaurantListAction.ObserveUser(viewLifecycleOwner))
        // The cast throws ClassCastException if the host is not a BaseFragmentActivity.
        this.activityNavigator = LocationHelper(requireActivity() as BaseFragmentActivity)

        preferenceConfig = DeepLinkParser(
            resources.getStringArray(R.array.deep_link_preferences_keys).toList(),
            resources.getStringArray(R.array.app_internal_preferences_keys).toList())

        binding.root.setContent {
            RestaurantListScreenContent(this@RestaurantListFragment)
        }

        // The collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            RestaurantListEffectsObserver(this@RestaurantListFragment).observe()
        }
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from OrderActivity.
        viewModel.onEvent(RestaurantListAction.OnAllCuisinesClicked)
    }
}
