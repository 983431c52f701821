/*
 * Contract for narrowing a menu's categories to those that match a search text.
 */
package app.menusearch

import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory

interface MenuFilter {
    fun filterMenu(
        searchText: String,
        menu: List<RestaurantMenuCategory>
    ): List<RestaurantMenuCategory>
}
