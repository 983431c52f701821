package app.search.models

import app.restaurant.menu.toAvailability
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import searchresults.RestaurantSearchItem
import searchresults.SimpleSearchItem
import searchresults.SubtitledSearchItem

/**
 * One row of the search results: a section header (TextHeader), a cuisine, a restaurant or a dish.
 */
interface SearchItem

/** A cuisine whose name matches the query; id is the cuisine's id. */
data class CuisineItem(
    val title: String,
    val imageUrl: String,
    val id: String,
) : SimpleSearchItem {
    override val name: String get() = title
}

/** A restaurant whose name matches the query. */
data class RestaurantItem(
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val restaurant: Restaurant,
) : RestaurantSearchItem {
    override val name: String get() = title
    override val description: String get() = subtitle
    override val availability get() = restaurant.toAvailability()
}

/** A dish that matches the query, shown with the restaurant that serves it. */
data class DishItem(
    val title: String,
    override val subtitle: String,
    val imageUrl: String?,
    val dishId: Int,
    val restaurant: Restaurant,
) : SubtitledSearchItem {
    override val name: String get() = title
}
