package app.search.models

import com.alvora.tbapp.features.search.models.RecentSearchType

/**
 * One search the user opened, kept in the recent-searches list: a restaurant, a dish of a
 * restaurant, or a cuisine, told apart by [type].
 */
data class RecentSearch(
    val type: RecentSearchType = RecentSearchType.RESTAURANT,
    val restaurantId: String? = null,
    val dishId: String? = null,
    val cuisineId: String? = null,
    val name: String? = null,
) : SearchItem
