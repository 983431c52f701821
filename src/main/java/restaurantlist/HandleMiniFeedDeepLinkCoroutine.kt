package restaurantlist

import app.restaurantlist.ui.RestaurantNavigation
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem

/**
     * Listens for deep links to specific mini-feed collections.
     */
    internal suspend fun RestaurantListViewModel.handleMiniFeedDeepLink(){
        // Each link opens the carousel whose name matches collectionName, ignoring case; nothing
        // happens while the list is empty or nothing matches.
        cuisineHandler().collect { deepLink ->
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
            }
        }
        // Reached only after the collect above completes, clearing the pending mini-feed link.
        miniFeedHandler.open(null)
    }
