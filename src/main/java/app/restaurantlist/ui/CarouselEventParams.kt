package app.restaurantlist.ui

import com.alvora.tbapp.features.restaurants.minifeed.analytics.CarouselEventType
import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType

/**
 * What the screen knows about a carousel event when it asks the view model to send it: which event,
 * which carousel (name, index in the list, id) and, for events about one restaurant, that
 * restaurant's position and id. The view model adds the user's city before sending.
 */
data class CarouselEventParams(
    val eventType: CarouselEventType,
    val widgetName: String? = null,
    val widgetIndex: Int? = null,
    val carouselId: Int? = null,
    val itemPosition: Int? = null,
    val entityIds: Int? = null,
    val entry: EntryType = EntryType.CAROUSEL,
)
