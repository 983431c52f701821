/*
 * Fulfils ServiceContract by forwarding the id to the repository's additional-information call and
 * returning its result unchanged.
 */
package service2

import app.restaurant.api.RestaurantRepository

class ServiceDelegate(
    private val client: RestaurantRepository
) : ServiceContract {
    override suspend fun load(restaurantId: Int): Any? {
        return client.getAdditionalInformation(restaurantId)
    }
}
