/*
 * Collects restaurant events from the fragment's view model while the fragment is at least STARTED
 * and turns each event into a navigation call. A restaurant click picks one of two direction
 * objects, depending on whether it came from dine-in, and navigates with that object's action id
 * and bundle. A dine-in-shown event opens the addresses graph with a map-view flag.
 * IllegalArgumentException from navigation goes to the crash reporter instead of propagating, and
 * the function suspends its caller until the lifecycle is destroyed.
 */
package k70

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.lifecycle.CrashReporter
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.dinein.models.DineInReferral
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import restaurants.list.ui.DineInEvent
import com.alvora.tbapp.features.restaurants.map.dine_in.ui.main.MapDineInExperienceFragment

internal suspend fun MapDineInExperienceFragment.observeEvents() {
    // Collection is cancelled when the fragment falls below STARTED and begins again with a fresh
    // collect when it returns to STARTED.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.restaurantEvents.collect { event ->
                when (event) {
                    is DineInEvent.OnRestaurantClicked -> {
                        // Dine-in clicks carry the map referral. All other clicks use the pickup
                        // route and the fixed business type "Restaurant" and leave every other
                        // argument at its default.
                        val navAction: NavDirections = when {
                            event.isFromDineIn -> ActionDineInRestaurantListToRestaurantDineIn(
                                restaurantId = event.restaurant.id,
                                cardImageUrl = event.restaurant.cardImageUrl,
                                resLogoUrl = event.restaurant.logoImageUrl,
                                referral = DineInReferral.DISPLAY_MAP.referralName
                            )
                            else ->
                                ActionRestaurantListToRestaurant(
                                    selectedRoute = SelectedRoute.PICKUP.value,
                                    address = event.userAddress,
                                    restaurantId = event.restaurant.id,
                                    businessType = "Restaurant"
                                )
                        }

                        try {
                            // navigate throws IllegalArgumentException when the action id cannot
                            // be resolved from the current destination, and the catch below logs
                            // it.
                            findNavController().navigate(navAction.actionId, navAction.arguments)
                        } catch (e: IllegalArgumentException) {
                            CrashReporter.log(null, e)
                        }
                    }
                    is DineInEvent.OnDineInShown -> {
                        try {
                            // This bundle holds only is_from_map_view, set to true.
                            val bundle = Bundle()
                            bundle.putBoolean("is_from_map_view", true)
                            findNavController().navigate(R.id.action_mapDineInExperienceFragment_to_addresses_nav_graph, bundle)
                        } catch (e: IllegalArgumentException) {
                            CrashReporter.log(null, e)
                        }
                    }
                }
            }
        }
    }
}
