/*
 * Holds a highlight's title and icon URL, read from JSON and passed between Android components as
 * a Parcelable. writeToParcel writes title then iconUrl, and CREATOR reads them back in that same
 * order, so the two must stay in step. The title is read back with !!, so it must never be written
 * as null, while iconUrl may be null.
 */
package com.alvora.tbapp.features.restaurants.list.network

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class HighlightInfo(
        @JsonProperty("Title") val title: String = "",
        @JsonProperty("IconUrl") val iconUrl: String? = "") : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(iconUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HighlightInfo> {
            override fun createFromParcel(parcel: Parcel): HighlightInfo =
                HighlightInfo(
                        parcel.readString()!!,
                        parcel.readString()
                )

            override fun newArray(size: Int): Array<HighlightInfo?> = arrayOfNulls(size)
        }
    }
}
