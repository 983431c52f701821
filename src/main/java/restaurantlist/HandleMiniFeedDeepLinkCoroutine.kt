package restaurantlist

import app.restaurantlist.ui.RestaurantNavigation
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import kotlinx.coroutines.flow.combine

/**
     * Listens for deep links to specific mini-feed collections.
     */
    internal suspend fun RestaurantListViewModel.handleMiniFeedDeepLink(){
        // Each link opens the carousel whose name matches collectionName, ignoring case. A link that
        // comes before the list has loaded, or while no screen takes the effect, waits for both.
        combine(cuisineHandler(), restaurantsState, effectsFlow.subscriptionCount) { deepLink, items, screens ->
            deepLink.takeIf { items.isNotEmpty() && screens > 0 }
        }.collect { deepLink ->
            val currentItems = restaurantsState.value.takeIf { it.isNotEmpty() }

            if (currentItems != null && deepLink != null) {
                deepLink.collectionName
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        val carouselItem = currentItems
                            .filterIsInstance<CarouselItem>()
                            .find { carousel ->
                                carousel.name.equals(deepLink.collectionName, ignoreCase = true)
                            }

                        carouselItem?.let {
                            emitEffect(
                                RestaurantNavigation.NavigateToShowAll(
                                    carouselItem
                                )
                            )
                        }
                    }
                // The link is handled once, clearing the pending mini-feed link.
                miniFeedHandler.open(null)
            }
        }
    }
