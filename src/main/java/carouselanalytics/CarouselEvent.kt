package carouselanalytics

import com.alvora.tbapp.features.restaurants.minifeed.analytics.CarouselEventType
import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType

/**
 * One carousel analytics event: what happened, the user's city, the carousel (name, index in the
 * list, id) and, for events about one restaurant, its position in the carousel and its id.
 */
data class CarouselEvent(
    val eventType: CarouselEventType,
    val cityName: String? = null,
    val widgetName: String? = null,
    val widgetIndex: Int? = null,
    val position: Int? = null,
    val itemPosition: Int? = null,
    val entityIds: Int? = null,
    val entry: EntryType = EntryType.CAROUSEL,
) {
    val type: CarouselEventType get() = eventType
}
