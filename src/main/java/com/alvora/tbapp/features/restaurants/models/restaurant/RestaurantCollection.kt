package com.alvora.tbapp.features.restaurants.models.restaurant

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A collection (a curated group of restaurants) that the restaurant belongs to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RestaurantCollection(
    @JsonProperty("ID") val id: Int = -1,
    @JsonProperty("Name") val name: String = ""
) : Parcelable {

    // The read order in CREATOR follows this write order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantCollection> {
            override fun createFromParcel(parcel: Parcel) = RestaurantCollection(
                parcel.readInt(),
                parcel.readString() ?: ""
            )

            override fun newArray(size: Int): Array<RestaurantCollection?> = arrayOfNulls(size)
        }
    }
}
