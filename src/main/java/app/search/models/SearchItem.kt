package app.search.models

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * One row of the search results: a section header (TextHeader), a cuisine, a restaurant or a dish.
 */
interface SearchItem

/** A cuisine whose name matches the query; id is the cuisine's id. */
data class CuisineItem(
    val title: String,
    val imageUrl: String,
    val id: String,
) : SearchItem

/** A restaurant whose name matches the query. */
data class RestaurantItem(
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val restaurant: Restaurant,
) : SearchItem

/** A dish that matches the query, shown with the restaurant that serves it. */
data class DishItem(
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val dishId: Int,
    val restaurant: Restaurant,
) : SearchItem
