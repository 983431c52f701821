/*
 * A parcelable menu category with its dishes or order-history entries, name, icon and indexes. It
 * forwards categoryIndex, itemKey and businessType to MenuItemPosition.
 */
package com.alvora.tbapp.features.restaurants.menu.models

import android.os.Parcelable
import app.restaurant.menu.MenuItemPosition
import com.alvora.tbapp.features.dish.models.Dish
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Each instance built without an itemKey gets a fresh random UUID, while copy() keeps the existing
 * key.
 */
@Parcelize
data class CategoryMenuItem(
    val id: Int = -1,
    val name: String? = null,
    val type: CategoryType,
    var description: String? = null,
    val iconUrl: String? = null,
    override val categoryIndex: Int = -1,
    val tabIndex: Int = -1,
    val dataList: List<Dish> = emptyList(),
    val orderHistoryList: List<RestaurantOrderHistoryOrder> = emptyList(),
    override val businessType: BusinessType,
    override val itemKey: UUID = UUID.randomUUID()
) : MenuItemPosition(categoryIndex = categoryIndex, itemKey = itemKey, businessType = businessType), Parcelable {
    /**
     * Recomputed from type on each access; it is true only for CategoryType.POPULAR.
     */
    val popular: Boolean
        get() = type == CategoryType.POPULAR
}
