/*
 * Holds a duration as separate hours and minutes read from JSON. It is parcelled as two ints,
 * hours first, which the parcel constructor reads back in the same order.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PoolDeliveryTime(
    @field:JsonProperty("hours") val hours: Int = 0,
    @field:JsonProperty("minutes") val minutes: Int = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PoolDeliveryTime> {
        override fun createFromParcel(parcel: Parcel): PoolDeliveryTime {
            return PoolDeliveryTime(parcel)
        }

        override fun newArray(size: Int): Array<PoolDeliveryTime?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order matters: 1 hour 30 minutes is written as 1 then 30, and swapping these reads would
     * restore it as 30 hours 1 minute.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hours)
        parcel.writeInt(minutes)
    }

    override fun describeContents(): Int = 0
}
