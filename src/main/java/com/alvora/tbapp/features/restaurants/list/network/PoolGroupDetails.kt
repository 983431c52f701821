/*
 * Carries the pool-group timing flags and time strings from the restaurant list response. Jackson
 * reads it from JSON, and it moves between Android components as a Parcelable. writeToParcel and
 * the creator must agree on field order: two ints for the booleans, then three strings.
 */
package com.alvora.tbapp.features.restaurants.list.network

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PoolGroupDetails(
    @JsonProperty("isCurrentlyPoolGroupTime") val isCurrentlyPoolGroupTime: Boolean = false,
    @JsonProperty("isMorningPoolOrder") val isMorningPoolOrder: Boolean = false,
    @JsonProperty("poolTimeStart") val poolTimeDeliveryStart: String = "",
    @JsonProperty("poolTimeEnd") val poolTimeDeliveryEnd: String = "",
    @JsonProperty("poolTimeDelivery") val poolTimeClose: String = "",
) : Parcelable {
    class PoolGroupDetailsCreator : Parcelable.Creator<PoolGroupDetails> {
        override fun createFromParcel(parcel: Parcel): PoolGroupDetails {
            // Booleans travel as ints, 1 or 0, and any nonzero value reads back as true.
            val isCurrentlyPoolGroupTime = parcel.readInt() != 0
            val isMorningPoolOrder = parcel.readInt() != 0
            // The !! throws if a null string is read. writeToParcel writes only the non-null
            // string properties, so parcels written by this class read back without it.
            val poolTimeDeliveryStart = parcel.readString()!!
            val poolTimeDeliveryEnd = parcel.readString()!!
            val poolTimeClose = parcel.readString()!!
            return PoolGroupDetails(
                isCurrentlyPoolGroupTime,
                isMorningPoolOrder,
                poolTimeDeliveryStart,
                poolTimeDeliveryEnd,
                poolTimeClose
            )
        }

        override fun newArray(size: Int): Array<PoolGroupDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isCurrentlyPoolGroupTime) 1 else 0)
        dest.writeInt(if (isMorningPoolOrder) 1 else 0)
        dest.writeString(poolTimeDeliveryStart)
        dest.writeString(poolTimeDeliveryEnd)
        dest.writeString(poolTimeClose)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoolGroupDetails> = PoolGroupDetailsCreator()
    }
}
