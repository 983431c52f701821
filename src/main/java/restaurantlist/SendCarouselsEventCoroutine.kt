/*
 * Forwards a carousel analytics event to the tracker. The event's fields are copied into a
 * CarouselInfo, and the event type picks which of five tracker methods receives it.
 */
package restaurantlist

import carouselanalytics.CarouselEvent
import carousel.CarouselInfo
import com.alvora.tbapp.features.restaurants.minifeed.analytics.CarouselEventType

internal suspend fun RestaurantListViewModel.sendCarouselsEvent(event: CarouselEvent){
    // The arguments are positional, so their order must match CarouselInfo's constructor.
    val info = CarouselInfo(event.cityName, event.widgetName, event.position, event.widgetIndex, event.itemPosition, event.entityIds, event.entry)
    when (event.type) {
        CarouselEventType.VIEWED_CAROUSEL -> analyticsTracker.onCarouselViewed(info)
        CarouselEventType.CLICKED_CAROUSEL -> analyticsTracker.onCarouselClicked(info)
        CarouselEventType.CLICKED_CAROUSEL_SHOW_ALL -> analyticsTracker.onCarouselShowAllClicked(info)
        CarouselEventType.SWIPE_CAROUSEL -> analyticsTracker.onCarouselSwiped(info)
        CarouselEventType.ENTERED_MINI_FEED_PAGE -> analyticsTracker.onMiniFeedPageEntered(info)
    }
}
