/*
 * Base for menu positions; the defaults give category -1 and a new random UUID per instance.
 */
package app.restaurant.menu

import com.alvora.tbapp.features.restaurants.menu.models.BusinessType

import java.util.UUID

abstract class MenuItemPosition(
    open val categoryIndex: Int = -1,
    open val itemKey: UUID = UUID.randomUUID(),
    open val businessType: BusinessType = BusinessType.RESTAURANT
)
