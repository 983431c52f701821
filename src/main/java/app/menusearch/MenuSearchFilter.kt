/*
 * Filters menu categories by a case-insensitive substring search over category and dish names and
 * descriptions. A category whose own text matches keeps all its dishes. Any other category keeps
 * only its matching dishes, and categories with no match are dropped.
 */
package app.menusearch

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory

class MenuSearchFilter : MenuFilter {
    companion object {
        private fun matchesDish(dish: Dish, query: String): Boolean {
            return dish.dishName.lowercase().contains(query) ||
                    dish.dishDescription.lowercase().contains(query)
        }

        private fun matchesCategory(category: RestaurantMenuCategory, query: String): Boolean {
            return category.name.lowercase().contains(query) ||
                    category.description.lowercase().contains(query)
        }
    }

    override fun filterMenu(
        searchText: String,
        menu: List<RestaurantMenuCategory>
    ): List<RestaurantMenuCategory> {
        // Trimming and lowercasing here lets both matchers compare against lowercased fields;
        // blank text returns the menu unchanged.
        val query = searchText.trim().lowercase()
        if (query.isEmpty()) return menu

        val matchingCategories = menu.filter { category ->
            matchesCategory(category, query) ||
                    category.dishList.any { matchesDish(it, query) }
        }

        return matchingCategories.map { category ->
            val categoryMatches = matchesCategory(category, query)
            val filteredDishesList = if (categoryMatches) {
                // The category matched on its own text, so its full dish list is kept.
                category.copy()
            } else {
                // Otherwise a new ArrayList holds only the matching dishes; for "soup", it holds
                // the dishes whose name or description contains "soup".
                category.copy(dishList = category.dishList.filterTo(ArrayList()) { matchesDish(it, query) })
            }

            filteredDishesList
        }
    }
}
