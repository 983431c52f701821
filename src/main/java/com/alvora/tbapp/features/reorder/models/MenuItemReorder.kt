/*
 * Describes one menu item as listed in a reorder reply's unavailable items. Jackson builds it from
 * JSON, and it is passed between Android components as a Parcelable. writeToParcel writes its six
 * fields as ints and strings, and MenuItemReorderCreator reads them back; CREATOR exposes that
 * reader as a static field, where Android looks for it.
 */
package com.alvora.tbapp.features.reorder.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys missing from the JSON keep the -1 or empty-string defaults, unknown keys are skipped, and
 * empty strings are left out when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MenuItemReorder(
    @JsonProperty("MenuItemId") var itemId: Int = -1,
    @JsonProperty("MenuItemType") var itemType: String = "",
    @JsonProperty("MenuItemName") var itemName: String = "",
    @JsonProperty("DishAncestorId") var dishAncestorId: Int = -1,
    @JsonProperty("MenutItemParent") var parentId: Int = -1,
    @JsonProperty("MenuItemSPIndex") var itemSPIndex: Int = -1
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemId)

        dest.writeString(itemType)

        dest.writeString(itemName)

        dest.writeInt(dishAncestorId)

        dest.writeInt(parentId)

        dest.writeInt(itemSPIndex)
    }

    companion object {
        @JvmField
        val CREATOR = MenuItemReorderCreator()
    }

    class MenuItemReorderCreator : Parcelable.Creator<MenuItemReorder> {
        /**
         * Reads in the order writeToParcel writes: id, type, name, ancestor id, parent id, SP
         * index. Changing one side alone shifts every later value, and the !! throws if a string
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = MenuItemReorder(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(
            size: Int
        ): Array<MenuItemReorder?> = arrayOfNulls<MenuItemReorder?>(size)
    }
}
