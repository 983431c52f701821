/*
 * Maps order-remark settings from JSON and passes them through a Parcel as two int-encoded flags
 * followed by the title. The parcel constructor reads them back in that order through CREATOR.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class OrderRemarks(
    @field:JsonProperty("isRequired") val isRequired: Boolean = false,
    @field:JsonProperty("isVisible") val isVisible: Boolean = false,
    @field:JsonProperty("title") val title: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderRemarks> {
        override fun createFromParcel(parcel: Parcel): OrderRemarks {
            return OrderRemarks(parcel)
        }

        override fun newArray(size: Int): Array<OrderRemarks?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each flag is decoded from an int, and any non-zero value counts as true. The !! on title
     * holds for parcels written by writeToParcel, because title is a non-null String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isRequired) { 1 } else { 0 })
        parcel.writeInt(if (isVisible) { 1 } else { 0 })
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0
}
