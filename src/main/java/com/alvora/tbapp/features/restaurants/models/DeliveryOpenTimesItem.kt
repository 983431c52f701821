/*
 * Holds one day's delivery ranges. Jackson fills it from JSON, and it moves between Android
 * components as a Parcelable. writeToParcel and CREATOR must use the same field order: the day,
 * then the range count, then each range through RangesItem's own writer and creator.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and an empty ranges list is left out when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryOpenTimesItem(
    @field:JsonProperty("dayOfWeek")
    val dayOfWeek: Int = -1,
    @field:JsonProperty("ranges")
    val ranges: List<RangesItem> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(dayOfWeek)
            // The element count precedes the items
            writeInt(ranges.size)
            ranges.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOpenTimesItem> = object :
            Parcelable.Creator<DeliveryOpenTimesItem> {
            override fun createFromParcel(source: Parcel): DeliveryOpenTimesItem {
                val dayOfWeek = source.readInt()
                val size = source.readInt()
                val ranges = ArrayList<RangesItem>(size)
                // For day 3 with two ranges, the parcel holds 3, then 2, then both ranges, so the
                // loop runs twice; a count of 0 gives an empty list.
                repeat(size) { ranges.add(RangesItem.CREATOR.createFromParcel(source)) }
                return DeliveryOpenTimesItem(
                    dayOfWeek = dayOfWeek,
                    ranges = ranges
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DeliveryOpenTimesItem>(size)
        }
    }
}
