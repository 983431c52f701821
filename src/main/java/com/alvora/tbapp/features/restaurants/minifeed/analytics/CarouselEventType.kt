/*
 * Five constants naming carousel interactions and mini-feed page entry, with no behavior.
 */
package com.alvora.tbapp.features.restaurants.minifeed.analytics

enum class CarouselEventType {
    VIEWED_CAROUSEL, CLICKED_CAROUSEL, CLICKED_CAROUSEL_SHOW_ALL, SWIPE_CAROUSEL, ENTERED_MINI_FEED_PAGE
}
