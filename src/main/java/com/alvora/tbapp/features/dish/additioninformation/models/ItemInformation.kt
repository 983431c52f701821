/*
 * Holds the titled sections read from JSON by Jackson and carries them between Android components
 * as a Parcelable. The parcel holds a count, then each section as written by
 * ItemInformationSection, and the creator reads them back in that order.
 */
package com.alvora.tbapp.features.dish.additioninformation.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class ItemInformation(
    @JsonProperty("sections")
    val itemInformationSectionList: List<ItemInformationSection> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For two sections the parcel holds 2, then the first section's title and content, then
        // the second's; the count tells createFromParcel how many to read.
        dest.writeInt(itemInformationSectionList.size)
        for (section in itemInformationSectionList) {
            section.writeToParcel(dest, flags)
        }
    }

    class ItemInformationCreator : Parcelable.Creator<ItemInformation>{
        override fun createFromParcel(source: Parcel): ItemInformation {
            val size = source.readInt()
            val sections = ArrayList<ItemInformationSection>(size)
            for (index in 0 until size) {
                sections.add(ItemInformationSection.CREATOR.createFromParcel(source))
            }
            return ItemInformation(sections)
        }

        override fun newArray(size: Int): Array<ItemInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemInformation> = ItemInformationCreator()
    }
}
