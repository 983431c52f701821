package carousel

import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType

/**
 * What an analytics event reports about a restaurant carousel: the user's city, the carousel's
 * name, id and position in the list, and, for events about one restaurant of the carousel, that
 * restaurant's position and id. Positions are zero-based here.
 */
data class CarouselInfo(
    val city: String? = null,
    val name: String? = null,
    val id: Int? = null,
    val position: Int? = null,
    val restaurantPosition: Int? = null,
    val restaurantCarouselId: Int? = null,
    val miniFeedEntry: EntryType = EntryType.CAROUSEL,
)
