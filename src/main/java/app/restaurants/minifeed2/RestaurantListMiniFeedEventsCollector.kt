/*
 * Turns the mini feed's view model events into screen navigation for
 * RestaurantListMiniFeedFragment. The collector reads the fragment's view lifecycle, view model
 * event channel and navigation arguments, so it must be started once the fragment's view exists.
 * An OpenRestaurant event goes to the dine-in destination when the feed was opened from dine-in,
 * and to the ordering destination otherwise. The collectEvents extension builds a collector for
 * the given fragment and suspends in observe.
 */
package app.restaurants.minifeed2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.navigate
import app.restaurants.minifeed.events.MiniFeedEvent
import app.restaurants.minifeed.RestaurantListMiniFeedViewModel
import com.alvora.tbapp.features.restaurants.menu.dinein.models.DineInReferral
import com.alvora.tbapp.features.restaurants.minifeed.RestaurantListMiniFeedFragment
import com.alvora.tbapp.features.restaurants.models.RestaurantTag
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the mini feed events of [RestaurantListMiniFeedFragment].
 */
class RestaurantListMiniFeedEventsCollector(private val fragment: RestaurantListMiniFeedFragment) {

    suspend fun observe() {
        // Suspends until the view lifecycle is destroyed. Collection runs only while the view is
        // at least STARTED, is cancelled when it stops, and starts again from scratch on the next
        // start.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels the handling of an earlier event if a newer one arrives before
            // that handling finishes.
            fragment.viewModel.eventChannel.collectLatest { miniFeedEvent ->
                when (miniFeedEvent) {

                    is MiniFeedEvent.OpenRestaurant -> {
                        with(miniFeedEvent) {
                            // The isFromDineIn argument picks the destination, and fromBundle
                            // leaves it false unless the bundle carried is_from_dine_in set to
                            // true.
                            if (fragment.args.isFromDineIn) {
                                navigate(
                                    MiniFeedToDineInDirections(
                                        restaurantId = restaurant.id,
                                        cardImageUrl = restaurant.cardImageUrl,
                                        resLogoUrl = restaurant.logoImageUrl,
                                        referral = DineInReferral.DINE_IN_RES_LIST.referralName,
                                    ),
                                    fragment,
                                )
                            } else {
                                // isKosher is derived from the tag list: a restaurant whose tags
                                // include KOSHER passes true, and any other passes false.
                                navigate(

                                    MiniFeedToOrderDirections(
                                        selectedRoute = selectedRoute.value,
                                        orderTypeViewTag = orderTypeViewTag,
                                        businessType = restaurant.businessType,
                                        restaurantId = restaurant.id,
                                        cardImageUrl = restaurant.cardImageUrl,
                                        isKosher = restaurant.tags.contains(RestaurantTag.KOSHER),
                                    ),
                                    fragment,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Handles the feed's events for the fragment's view while it is started. */
suspend fun RestaurantListMiniFeedViewModel.collectEvents(fragment: RestaurantListMiniFeedFragment) =
    RestaurantListMiniFeedEventsCollector(fragment).observe()
