/*
 * Turns view model events into navigation for the restaurants fragment. A suspending collector
 * runs only while the fragment's view is at least STARTED, and it hands each event to a
 * dispatcher. The dispatcher opens the code screen for a selected restaurant, opens search, or
 * reloads the data. Before each navigation it switches the host to a full screen type.
 */
package app.ui.mobilepayment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import com.alvora.tbapp.R
import com.alvora.tbapp.base.activity.BaseNavigationActivity
import com.alvora.tbapp.features.home.models.ScreenType
import com.alvora.tbapp.features.mobilepayment.models.EnabledFeatures
import com.alvora.tbapp.features.mobilepayment.restaurants.MobilePaymentRestaurantsFragment
import localization.LocaleManager
import app.mobilepayment.events.MobilePaymentEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun MobilePaymentRestaurantsFragment.observeMobilePaymentsEvents() {
    // The block starts each time the view reaches STARTED and is cancelled when the view drops
    // below it, so no events are handled while the screen is stopped.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
        launch {
            // collectLatest cancels unfinished handling when a newer event arrives, but the
            // handler never suspends, so each event is handled in full.
            viewModel.value.getEvents().collectLatest { event ->
                observeEventsNavigation(event)
            }
        }
    }
}

private fun MobilePaymentRestaurantsFragment.observeEventsNavigation(event: MobilePaymentEvent) {
    when (event) {
        is MobilePaymentEvent.RestaurantSelected -> {
            val restaurant = event.restaurant
            // Only a BaseNavigationActivity host has its screen type set; any other host navigates
            // without it.
            if (activity is BaseNavigationActivity) {
                (activity as BaseNavigationActivity).setScreenType(ScreenType.FULL)
            }
            val id = restaurant.id
            // The localized name map is keyed by name for Hebrew and by nameEn otherwise, and a
            // missing key yields an empty string.
            val name = restaurant.localizationName[if (LocaleManager.isHebrew()) {"name"} else {"nameEn"}] ?: ""
            // This is true only if the restaurant's enabled features list contains the payment
            // token type.
            val supportPaymentToken: Boolean =
                restaurant.enabledFeatures.contains(EnabledFeatures.PAYMENT_TOKEN.type)
            // The id, name and token flag travel to the code screen under these exact keys.
            val bundle = Bundle().apply {
                putInt("res_id", id)
                putString("res_name", name)
                putBoolean("support_payment_token", supportPaymentToken)
            }
            findNavController().navigate(
                R.id.action_mobilePaymentRestaurantsFragment_to_mobilePaymentCodeFragment,
                bundle
            )
        }

        MobilePaymentEvent.NavigateToSearch -> {
            if (activity is BaseNavigationActivity) {
                (activity as BaseNavigationActivity).setScreenType(ScreenType.FULL)
            }
            val navController = findNavController()
            // Because the map is empty, pairs is always an empty array and the search screen
            // receives an empty bundle.
            val arguments = emptyMap<String, Any?>()
            val pairs: Array<Pair<String, Any?>> = if (arguments.isEmpty()) {
                arrayOf()
            } else {
                val list = ArrayList<Pair<String, Any?>>(arguments.size)
                for ((key, value) in arguments) {
                    list.add(key to value)
                }
                list.toTypedArray()
            }
            navController.navigate(
                R.id.action_mobilePaymentRestaurantsFragment_to_mobilePaymentRestaurantSearchFragment,
                bundleOf(*pairs)
            )
        }

        // The screen asks for its data again: the same load as on its creation.
        MobilePaymentEvent.Refresh -> viewModel.value.initialize(locationHelper)
    }
}
