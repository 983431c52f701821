/*
 * Header entry that can appear in restaurant lists and search results alike, because it implements
 * UIRestaurant, RestaurantListEntry and SearchItem; it holds a resource title and an optional
 * literal title, plus subtitle, count and the fields its interfaces require.
 */
package app.restaurantlist.ui

import androidx.annotation.StringRes
import app.restaurants.list.RestaurantListEntry
import app.search.models.SearchItem
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantAttribute

/**
 * titleRes defaults to 0, which Android never assigns as a resource id.
 */
internal data class TextHeader(
    @StringRes val titleRes: Int = 0,
    @StringRes val subTitleRes: Int? = null,
    val count: Int = 0,
    val titleString: String? = null,
    val data: String? = null,
    override val shouldShowAll: Boolean = false,
    override val shouldShowInfo: Boolean = false,
    override val restaurantAttribute: RestaurantAttribute? = null,
    override val poolDetails: PoolGroupDetails? = null,
) : UIRestaurant, RestaurantListEntry, SearchItem
