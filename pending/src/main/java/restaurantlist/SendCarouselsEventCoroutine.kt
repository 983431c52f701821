package restaurantlist

import app.analytics.CarouselEvent
import com.alvora.tbapp.features.restaurants.minifeed.analytics.CarouselEventType

internal suspend fun RestaurantListViewModel.sendCarouselsEvent(event: CarouselEvent){
    // Each carousel event type goes to exactly one tracker method; a type without a branch here is
    // never reported.
    when (event.type) {
        CarouselEventType.VIEWED_CAROUSEL -> analyticsTracker.onCarouselViewed(event)
        CarouselEventType.CLICKED_CAROUSEL -> analyticsTracker.onCarouselClicked(event)
        CarouselEventType.CLICKED_CAROUSEL_SHOW_ALL -> analyticsTracker.onCarouselShowAllClicked(event)
        CarouselEventType.SWIPE_CAROUSEL -> analyticsTracker.onCarouselSwiped(event)
        CarouselEventType.ENTERED_MINI_FEED_PAGE -> analyticsTracker.onMiniFeedPageEntered(event)
    }
}
