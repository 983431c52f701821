/*
 * Implements the marker interface by privately holding a restaurant list source, with no methods.
 */
package app.actions

import app.brateren.RestaurantListSource

class ServiceHolderAction(private val service: RestaurantListSource) : ServiceHolder
