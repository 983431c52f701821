/*
 * Holds a repository but adds no members to the MenuMarker contract.
 */
package app.menu.usecases

import app.restaurant.api.RestaurantRepository

class MenuActions(
    private val repository: RestaurantRepository,
) : MenuMarker
