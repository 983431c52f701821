/*
 * Declares a suspending lookup of one page for a restaurant id.
 */
package app.network.source

interface Fetcher {
    suspend fun fetch(restaurantId: Int, page: Int): Any?
}
