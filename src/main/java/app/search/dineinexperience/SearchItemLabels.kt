package app.search.dineinexperience

import app.restaurantlist.ui.TextHeader
import app.search.models.CuisineItem
import app.search.models.DishItem
import app.search.models.RecentSearch
import app.search.models.RestaurantItem
import app.search.models.SearchItem
import com.alvora.tbapp.features.search.models.RecentSearchType

/** The text a result shows, which is also what is reported and searched for when it is opened. */
internal val SearchItem.label: String
    get() = when (this) {
        is RestaurantItem -> title
        is DishItem -> title
        is CuisineItem -> title
        is RecentSearch -> name.orEmpty()
        is TextHeader -> titleString.orEmpty()
        else -> ""
    }

/** The recent-searches entry for an opened result; a header yields null. */
internal fun SearchItem.toRecentSearch(): RecentSearch? = when (this) {
    is RecentSearch -> this
    is RestaurantItem -> RecentSearch(RecentSearchType.RESTAURANT, restaurant.id.toString(), null, null, title)
    is DishItem -> RecentSearch(RecentSearchType.DISH, restaurant.id.toString(), dishId.toString(), null, title)
    is CuisineItem -> RecentSearch(RecentSearchType.CUISINE, null, null, id, title)
    else -> null
}
