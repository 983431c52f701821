/*
 * Implements Fetcher by passing the restaurant id, and the page as the skip argument, to
 * RestaurantRepository.getRestaurantReviews.
 */
package app.network.source

import app.restaurant.api.RestaurantRepository

/**
 * Forwards [fetch] to the supplied [source].
 */
class ForwardingFetcher(private val source: RestaurantRepository) : Fetcher {
    override suspend fun fetch(restaurantId: Int, page: Int): Any? =
        source.getRestaurantReviews(restaurantId = restaurantId, skip = page)
}
