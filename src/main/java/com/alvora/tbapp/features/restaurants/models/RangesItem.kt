/*
 * Holds one time range as start and end strings, taken from JSON with unknown fields ignored and
 * empty strings omitted on write. Parcelling writes startTime then endTime, and the creator
 * exposed as CREATOR reads them back in that order.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RangesItem(

    @JsonProperty("startTime")
    val startTime: String = "",

    @JsonProperty("endTime")
    val endTime: String = ""
    ) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }
    class RangesItemCreator : Parcelable.Creator<RangesItem> {
        override fun createFromParcel(parcel: Parcel): RangesItem {
            // Arguments are positional: the first string read is startTime and the second endTime,
            // so swapping the writes would swap the range.
            return RangesItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RangesItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = RangesItemCreator()
    }

}
