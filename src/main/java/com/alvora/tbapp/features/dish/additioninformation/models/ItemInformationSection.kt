/*
 * Pairs an optional title and content from one JSON section and parcels them as two strings, so
 * ItemInformation can nest sections in its own parcel.
 */
package com.alvora.tbapp.features.dish.additioninformation.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class ItemInformationSection(
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("content")
    val content: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Title is written before content, and createFromParcel reads them in the same order;
        // swapping either side would exchange the two fields. Nulls pass through, since
        // writeString accepts null.
        dest.writeString(title)
        dest.writeString(content)
    }

    class ItemInformationSectionCreator : Parcelable.Creator<ItemInformationSection>{
        override fun createFromParcel(source: Parcel): ItemInformationSection {
            return ItemInformationSection(
                title = source.readString(),
                content = source.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemInformationSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemInformationSection> = ItemInformationSectionCreator()
    }
}
