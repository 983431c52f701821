/*
 * Turns the list view model's navigation events into screen changes for the dine-in restaurant
 * list fragment. `observe` collects `navigationEvents` only while the fragment's view is at least
 * STARTED. Each event variant is mapped to one of the directions classes in this package.
 * Restaurant and mini-feed routes go through the `navigate(directions, fragment)` helper.
 * Addresses, search and map go through `findNavController().navigateWithDirections`. Both
 * mini-feed routes first switch a BaseNavigationActivity host to ScreenType.FULL.
 */
package app.restaurants.dinein2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.alvora.tbapp.features.home.HomeNavigationActivity as BaseNavigationActivity
import com.alvora.tbapp.features.home.models.ScreenType
import com.alvora.tbapp.features.restaurants.list.dine_in.DineInRestaurantListFragment
import com.alvora.tbapp.features.restaurants.menu.dinein.models.DineInReferral
import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams
import app.extensions.navigate
import app.extensions.navigateWithDirections
import restaurants.list.ui.RestaurantListEvent

/**
 * Holds the fragment only to reach its view model, view lifecycle, nav controller and activity.
 */
internal class RestaurantListEventsObserver(private val fragment: DineInRestaurantListFragment) {

    /**
     * `viewLifecycleOwner` is read at call time, which throws if the fragment has no view, so this
     * must run after the view exists. The call suspends until that lifecycle is destroyed.
     * Collection is cancelled on STOP and restarted on the next START.
     */
    suspend fun observe() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.navigationEvents.collect { navigationEvent ->
                when (navigationEvent) {
                    is RestaurantListEvent.OnRestaurantClicked -> {
                        // Inside `with`, `id`, `cardImageUrl` and `logoImageUrl` resolve on the
                        // clicked restaurant. The logo URL fills the `resLogoUrl` slot, and the
                        // referral is always the DINE_IN_RES_LIST name.
                        with(navigationEvent.restaurant) {
                            navigate(
                                DineInToRestaurantNavDirections(
                                    id,
                                    cardImageUrl,
                                    logoImageUrl,
                                    DineInReferral.DINE_IN_RES_LIST.referralName
                                ),
                                fragment
                            )
                        }
                    }
                    // A retry click opens the addresses graph with the dine-in flag set.
                    RestaurantListEvent.OnRetryClicked -> {
                        fragment.findNavController().navigateWithDirections(DineInToAddressesNavDirections(isFromDineIn = true))
                    }
                    is RestaurantListEvent.OnBannerClicked -> {
                        // A banner click opens search with the dine-in flag.
                        fragment.findNavController().navigateWithDirections(DineInToSearchNavDirections(isFromDineIn = true))
                    }
                    is RestaurantListEvent.OnSearchClicked -> {
                        (fragment.activity as? BaseNavigationActivity)?.setScreenType(ScreenType.FULL)
                        // Search clicks open the mini feed with no params and RIBBON as the entry
                        // type, after the screen type change above. If the host activity is not a
                        // BaseNavigationActivity, the cast yields null and only the navigation
                        // runs.
                        navigate(
                            DineInToMiniFeedNavDirections(miniFeedParams = null, entryType = EntryType.RIBBON, isFromDineIn = true),
                            fragment
                        )
                    }
                    // A refresh event opens the map dine-in experience.
                    RestaurantListEvent.OnRefreshed -> {
                        fragment.findNavController().navigateWithDirections(DineInToMapExperienceDirections(isFromDineIn = true))
                    }
                    is RestaurantListEvent.OnShowAllClicked -> {
                        // A null carousel item makes this event do nothing: no screen type change
                        // and no navigation.
                        navigationEvent.carouselItem?.let { carouselItem ->
                            (fragment.activity as? BaseNavigationActivity)?.setScreenType(ScreenType.FULL)
                            navigate(
                                DineInToMiniFeedNavDirections(
                                    miniFeedParams = MiniFeedParams(
                                        restaurantIDs = carouselItem.restaurantList.map {
                                            // Only restaurant ids are passed, in the carousel's
                                            // order.
                                            it.id
                                        },
                                        miniFeedTitle = carouselItem.carouselTitle,
                                        iconUrl = carouselItem.iconUrl,
                                        miniFeedDesc = carouselItem.miniFeedDesc,
                                        miniFeedImage = carouselItem.miniFeedImage,
                                        orderTypeViewTag = carouselItem.orderTypeViewTag,
                                        name = carouselItem.name
                                    ),
                                    entryType = EntryType.CAROUSEL,
                                    isFromDineIn = true
                                ),
                                fragment
                            )
                        }
                    }
                }
            }
        }
    }
}
