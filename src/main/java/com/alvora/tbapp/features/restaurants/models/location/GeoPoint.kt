/*
 * Holds a latitude and longitude read from the JSON keys Latitude and Longitude, skipping any
 * other keys, and stores them in a Parcel as two doubles.
 */
package com.alvora.tbapp.features.restaurants.models.location

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class GeoPoint(
        @JsonProperty("Latitude") val latitude: Double = 0.0,
        @JsonProperty("Longitude") val longitude: Double = 0.0) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    class GeoPointCreator : Parcelable.Creator<GeoPoint> {
        /**
         * Arguments are positional, so the first double read becomes latitude and the second
         * becomes longitude, matching writeToParcel. GeoPoint(1.5, 2.5) comes back as (1.5, 2.5)
         * only because both sides keep that order.
         */
        override fun createFromParcel(parcel: Parcel): GeoPoint {
            return GeoPoint(
                   parcel.readDouble(),
                   parcel.readDouble())
        }

        override fun newArray(size: Int): Array<GeoPoint?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoPoint> = GeoPointCreator()
    }
}
