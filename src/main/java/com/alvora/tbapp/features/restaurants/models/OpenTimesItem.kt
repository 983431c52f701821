/*
 * Maps one day's opening-time entry from JSON with Jackson and passes it between Android
 * components as a Parcelable. writeToParcel writes the day number, then the range count, then each
 * range through its own writeToParcel. The parcel constructor, reached through CREATOR, reads
 * these values back in that same order.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and serialization leaves out an empty ranges list; a missing
 * dayOfWeek becomes -1.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class OpenTimesItem(
    @field:JsonProperty("dayOfWeek") val dayOfWeek: Int = -1,
    @field:JsonProperty("ranges") val ranges: List<RangesItem> = emptyList()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OpenTimesItem> {
        override fun createFromParcel(parcel: Parcel): OpenTimesItem {
            return OpenTimesItem(parcel)
        }

        override fun newArray(size: Int): Array<OpenTimesItem?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // The ranges are stored as a count followed by each item
        parcel.readInt().let { size ->
            ArrayList<RangesItem>(size).apply {
                repeat(size) { add(RangesItem.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dayOfWeek)
        // The count has to come before the items so the reader knows how many ranges to decode;
        // with zero ranges, only the two ints are written.
        parcel.writeInt(ranges.size)
        ranges.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0
}
