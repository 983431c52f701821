/*
 * Collects navigation effects from the fragment's view model and turns each one into a screen
 * change: a navigation action, a deep link dispatch, an external intent or an activity launch.
 * Collection runs inside repeatOnLifecycle, so it stops when the view drops below RESUMED and
 * starts again when the view returns to RESUMED. Before navigating, several branches switch a home
 * host activity to full screen through showFullScreen. In the filters and banner branches,
 * failures go to CrashReporter instead of propagating.
 */
package app.restaurants.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.navigate
import app.extensions.navigateWithDirections
import app.extensions.navigateWithDirectionsSafely
import app.lifecycle.CrashReporter
import app.logging2.Logger2
import app.order.confirmation2.OrderConfirmationFragmentArgs
import app.restaurantlist.ui.RestaurantListAction
import app.restaurantlist.ui.RestaurantNavigation
import com.alvora.tbapp.R
import com.alvora.tbapp.features.home.HomeNavigationActivity as BaseNavigationActivity
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.features.home.models.ScreenType
import com.alvora.tbapp.features.restaurants.list.RestaurantListFragment
import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams
import com.alvora.tbapp.features.restaurants.models.RestaurantTag
import ralvolor.findNavController
import java.net.URI

/**
 * Handles the restaurant list effects while the fragment's view is resumed.
 */
class RestaurantListEffectsObserver(
    private val fragment: RestaurantListFragment
) {
    
    /**
     * Returns only once the view lifecycle is destroyed, so code after this call in the same
     * coroutine waits until then.
     */
    suspend fun observe() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Effects are handled one at a time, and each branch finishes before the next effect
            // is taken.
            fragment.viewModel.effects.collect { effect ->
                when (effect) {
                    is RestaurantNavigation.NavigateToRestaurant -> {
                        // The kosher flag comes from the tag set. Tags containing KOSHER give
                        // true, and an empty set gives false.
                        val restaurant = effect.restaurant
                        navigate(
                            ActionRestaurantListToRestaurantNavGraph(
                                effect.selectedRoute.value,
                                effect.orderTypeViewTag,
                                effect.address,
                                restaurant.id,
                                restaurant.businessType,
                                restaurant.cardImageUrl,
                                restaurant.tags.contains(RestaurantTag.KOSHER),
                            ),
                            fragment,
                        )
                    }
                    is RestaurantNavigation.NavigateToShowAll -> {
                        val carouselItem = effect.carouselItem
                        // A show-all effect without a carousel does nothing, not even the switch
                        // to full screen.
                        if (carouselItem != null) {
                            showFullScreen()
                            // Only the ids are passed on, in carousel order, so the mini feed gets
                            // ids rather than restaurant objects.
                            val restaurantIds = carouselItem.restaurantList.map { it.id }
                            val params = MiniFeedParams(
                                restaurantIds,
                                carouselItem.carouselTitle,
                                carouselItem.iconUrl,
                                carouselItem.miniFeedDesc,
                                carouselItem.miniFeedImage,
                                carouselItem.orderTypeViewTag,
                                carouselItem.name,
                            )
                            navigate(ActionRestaurantListToMiniFeedNavGraph(params, EntryType.CAROUSEL), fragment)
                        }
                    }
                    RestaurantNavigation.NavigateToSearch -> {
                        fragment.findNavController().navigateWithDirections(ActionRestaurantListToSearchNavGraph(0))
                    }
                    RestaurantNavigation.NavigateToFilters -> {
                        // NavController throws IllegalArgumentException when the current
                        // destination has no such action. That case is reported instead of
                        // crashing.
                        try {
                            val navController = fragment.findNavController()
                            val bundle = Bundle()
                            // This is the same argument the addresses directions class carries,
                            // built by hand here for a raw action id.
                            bundle.putBoolean("is_from_map_view", false)
                            navController.navigate(R.id.action_restaurantListFragment_to_addresses_nav_graph, bundle)
                        } catch (e: IllegalArgumentException) {
                            CrashReporter.report(null, e)
                        }
                    }
                    is RestaurantNavigation.NavigateToPreorderInfo -> {
                        val poolGroupDetails = effect.poolGroupDetails
                        // Without pool group details nothing happens. With them, the screen goes
                        // full before the preorder page opens.
                        if (poolGroupDetails != null) {
                            showFullScreen()
                            navigate(ActionRestaurantListFragmentToPreorderInfoPage(poolGroupDetails), fragment)
                        }
                    }
                    is RestaurantNavigation.NavigateToIxdeTra -> {
                        val banner = effect.banner
                        val userAddress = effect.currentAddress
                        try {
                            // Whitespace around the link is removed first. URI.create throws
                            // IllegalArgumentException on a malformed link, and the
                            // RuntimeException handler below reports it.
                            val url = banner.link.trim()
                            val uri = URI.create(url)
                            Logger2.logValue(uri)
                            // All four parsers run on the same URI and each result is logged, so
                            // one link can match more than one kind.
                            val restaurantListDeepLink = fragment.preferenceConfig.parseRestaurantListLink(uri)
                            Logger2.logValue(restaurantListDeepLink)
                            val restaurantDeepLink = fragment.preferenceConfig.parseRestaurantLink(uri)
                            Logger2.logValue(restaurantDeepLink)
                            val groupPageDeepLink = fragment.preferenceConfig.parseGroupLink(uri)
                            Logger2.logValue(groupPageDeepLink)
                            val miniFeedDeepLink = fragment.preferenceConfig.parseMiniFeedLink(uri)
                            Logger2.logValue(miniFeedDeepLink)
                            // If any parser matched, the link stays in the app and each matching
                            // kind is handled in the order below. A link that is both a restaurant
                            // link and a mini feed link triggers both navigation and a view model
                            // event.
                            if (restaurantDeepLink != null || restaurantListDeepLink != null ||
                                groupPageDeepLink != null || miniFeedDeepLink != null
                            ) {
                                if (restaurantListDeepLink != null) {
                                    fragment.handleDeepLink(restaurantListDeepLink)
                                }
                                if (restaurantDeepLink != null) {
                                    fragment.navigateToRestaurant(restaurantDeepLink)
                                }
                                // Group page links need the current address. When the address is
                                // null, that kind is skipped without notice.
                                if (groupPageDeepLink != null && userAddress != null) {
                                    val groupId = groupPageDeepLink.groupId.toInt()
                                    navigate(RestaurantListToGroupPageAction(groupId, userAddress), fragment)
                                }
                                if (miniFeedDeepLink != null) {
                                    // Mini feed links are passed to the view model as an action
                                    // instead of navigating from here.
                                    fragment.viewModel.onEvent(RestaurantListAction.SetMiniFeedDeepLink(miniFeedDeepLink))
                                }
                            } else {
                                // Not an in-app link: open it outside the app
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                // When some activity can handle the view intent, it is started for
                                // a result with request code 1122. Otherwise startActivity is
                                // still tried, and any failure is only printed.
                                if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                                    fragment.startActivityForResult(intent, 1122)
                                } else {
                                    try {
                                        fragment.startActivity(intent)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } catch (e: RuntimeException) {
                            CrashReporter.report(null, e)
                        }
                    }
                    is RestaurantNavigation.NavigateToActiveOrder -> {
                        // The screen goes full before the order confirmation graph opens with the
                        // effect's order id and the second argument set to false.
                        showFullScreen()
                        fragment.findNavController().navigate(
                            R.id.complete_order_nav_graph,
                            OrderConfirmationFragmentArgs(effect.orderId, false).toBundle()
                        )
                    }
                    RestaurantNavigation.NavigateToMap -> {
                        fragment.findNavController().navigateWithDirections(
                            ActionRestaurantListFragmentToMapDineInExperienceActivity(0)
                        )
                    }
                    RestaurantNavigation.NavigateBack -> {
                        // Opens a new activity that hosts the credit management graph through the
                        // fragment's launcher, with is_from_res_list set to true.
                        val intent = Intent(fragment.activity, NewGraphedActivity::class.java)
                        intent.putExtra("nav_graph_id", R.navigation.alvora_credit_manage_nav_graph)
                        intent.putExtra("is_from_res_list", true)
                        fragment.intentLauncher.launch(intent)
                    }
                    RestaurantNavigation.NavigateToCheckout -> {
                        // Checkout goes to the addresses graph through the safe helper. The
                        // filters branch differs: it builds its bundle by hand and catches errors
                        // itself.
                        navigateWithDirectionsSafely(ActionRestaurantListFragmentToAddressesNavGraph(0), fragment)
                    }
                }
            }
        }
    }

    /**
     * Only a host of the home navigation type is switched to full screen. Any other host activity
     * is left as it is.
     */
    private fun showFullScreen() {
        if (fragment.activity is BaseNavigationActivity) {
            val activity = fragment.activity as BaseNavigationActivity
            activity.setScreenType(ScreenType.FULL)
        }
    }
}
