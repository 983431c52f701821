/*
 * Carries the server reply to a reorder request: dishes, redirect URL, restaurant id and name, an
 * unavailable-menu flag and the unavailable menu items. Jackson fills it from JSON, and it is then
 * parcelled field by field. writeToParcel and ReorderResponseCreator.createFromParcel must agree
 * on one order: dish list, URL, restaurant id, name, flag, unavailable items. Each list element is
 * written and read by its own type's Parcelable code.
 */
package com.alvora.tbapp.features.reorder.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDish

/**
 * Unknown JSON keys are ignored, missing ones keep their defaults, and empty strings and lists are
 * left out when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReorderResponse(
    @JsonProperty("DishList") var dishList: List<OrderHistoryDish> = emptyList(),
    @JsonProperty("RedirectUrl") var redirectUrl: String = "",
    @JsonProperty("RestaurantId") var restaurantId: Int = -1,
    @JsonProperty("RestaurantName") var restaurantName: String = "",
    @JsonProperty("UnavailableMenuFound") var unavailableMenuFound: Boolean = false,
    @JsonProperty("UnavailableMenuItems") var unavailableMenuItems: List<MenuItemReorder> = listOf(),
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Lists are written as their size followed by each element
        dest.writeInt(dishList.size)
        for (dish in dishList) {
            dish.writeToParcel(dest, flags)
        }

        dest.writeString(redirectUrl)

        dest.writeInt(restaurantId)

        dest.writeString(restaurantName)

        // The flag is stored as the int 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (unavailableMenuFound) 1 else 0)

        dest.writeInt(unavailableMenuItems.size)
        for (item in unavailableMenuItems) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ReorderResponseCreator()
    }

    class ReorderResponseCreator : Parcelable.Creator<ReorderResponse> {
        override fun createFromParcel(parcel: Parcel) = ReorderResponse(
            dishList = parcel.readInt().let { count ->
                ArrayList<OrderHistoryDish>(count).apply {
                    repeat(count) { add(OrderHistoryDish.CREATOR.createFromParcel(parcel)) }
                }
            },
            redirectUrl = parcel.readString()!!,
            restaurantId = parcel.readInt(),
            restaurantName = parcel.readString()!!,
            unavailableMenuFound = parcel.readInt() != 0,
            unavailableMenuItems = parcel.readInt().let { count ->
                ArrayList<MenuItemReorder>(count).apply {
                    repeat(count) { add(MenuItemReorder.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int): Array<ReorderResponse?> = arrayOfNulls(size)
    }
}
