/*
 * Contract that loads data for a restaurant id, with an untyped, nullable result.
 */
package service2

interface ServiceContract {
    suspend fun load(restaurantId: Int): Any?
}
