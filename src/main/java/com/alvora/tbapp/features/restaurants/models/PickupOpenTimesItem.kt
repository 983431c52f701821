/*
 * Holds one day's pickup opening times, read from JSON by Jackson and passed between Android
 * components as a Parcelable. The parcel carries the day number, then the range count, then each
 * RangesItem in order, and createFromParcel reads them back in that same order.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped; when serializing, an empty ranges list is left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PickupOpenTimesItem(

    @field:JsonProperty("dayOfWeek")
    val dayOfWeek: Int = -1,

    @field:JsonProperty("ranges")
    val ranges: List<RangesItem> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupOpenTimesItem> = object : Parcelable.Creator<PickupOpenTimesItem> {
            // Reads the count first, then builds that many RangesItem entries from the same
            // parcel.
            override fun createFromParcel(parcel: Parcel) = PickupOpenTimesItem(
                dayOfWeek = parcel.readInt(),
                ranges = List(parcel.readInt()) { RangesItem.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<PickupOpenTimesItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeInt(dayOfWeek)
            // The size is written before the items so that the reader knows how many to read.
            writeInt(ranges.size)
            ranges.forEach { it.writeToParcel(this, flag) }
        }
    }
}
