/*
 * Turns a group page response into a GroupPageUiModel whose list mixes headers with restaurant
 * entries. It first attaches built info elements to each restaurant's metadata in place. It then
 * lays the list out either as one section per cuisine or as a single counted header followed by
 * the flat restaurants, depending on the page type.
 */
package app.grouppage.mapping

import app.groups.model.GroupPageUiModel
import app.brateren.RestaurantInfoBuilder
import app.restaurantlist.ui.GroupedRestaurants
import app.restaurantlist.ui.TextHeader
import com.alvora.tbapp.R
import com.alvora.tbapp.features.grouppage.models.GroupPageResponse
import com.alvora.tbapp.features.grouppage.models.RestaurantGroupPageType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantMetadata

class GroupPageMapper(
    private val restaurantInfoMapper: RestaurantInfoBuilder
) {

    fun handle(source: GroupPageResponse): GroupPageUiModel {
        val resources = source
        // Any positive group id marks the page as available, while an id of 0 or below gives
        // available = false.
        val isAvailable = resources.restaurantGroupId > 0
        val name = resources.name.trim()
        val description = resources.description.trim()
        val profileImage = resources.profileImage
        val coverImageUrl = resources.coverImageUrl

        // Typed as Any because it holds TextHeader, GroupedRestaurants and raw restaurant items
        // side by side.
        val restaurantList = arrayListOf<Any>()

        resources.restaurants.forEach { restaurant ->
            val info = restaurantInfoMapper.buildRestaurantInfo(
                restaurant = restaurant,
                isGroup = true
            )
            // This mutates the response's own restaurant objects, so both layout branches below
            // list restaurants that already carry their metadata.
            restaurant.metadata = RestaurantMetadata(
                infoElements = info
            )
        }

        if (resources.resGroupPageType == RestaurantGroupPageType.GROUP) {
            // Group restaurants by their first cuisine; only named cuisines get a section
            resources.restaurants
                .groupBy { restaurant -> restaurant.cuisines.entries.firstOrNull()?.value }
                .map { (cuisine, restaurants) ->
                    if (!cuisine.isNullOrEmpty()) {
                        // groupBy keeps keys in first-seen order, and a restaurant whose first
                        // cuisine is null or empty is dropped. For example, first cuisines Pizza,
                        // none and Pizza give one Pizza header and a group of two restaurants.
                        restaurantList.add(
                            TextHeader(
                                titleString = cuisine
                            )
                        )
                        restaurantList.add(
                            GroupedRestaurants(
                                restaurants = restaurants
                            )
                        )
                    }
                }
        } else {
            // The header gets the full restaurant count and the untrimmed group name as its format
            // data.
            restaurantList.add(
                TextHeader(
                    titleRes = R.string.page_group_page_restaurants_header,
                    count = resources.restaurants.size,
                    data = resources.name
                )
            )
            restaurantList.addAll(resources.restaurants)
        }

        return GroupPageUiModel(
            available = isAvailable,
            title = name,
            description = description,
            profileImage = profileImage,
            coverImage = coverImageUrl,
            groupPageList = restaurantList
        )
    }
}
