/*
 * Describes a city that Jackson maps from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and CityParcelCreator must keep the same field order, id, name,
 * big-city flag, streets flag, since a Parcel is read back in the order it was written.
 */
package com.alvora.tbapp.features.location.models.user

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class City(@JsonProperty("Id")
                var id: Int = 0,
                @JsonProperty("Name")
                var name: String? = "",
                @JsonProperty("IsBigCity")
                var bigCity: Boolean = false,
                @JsonProperty("CityWithoutStreets")
                var cityWithoutStreets: Boolean = false) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = CityParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(name)
            // Each flag goes as an int, 1 for true and 0 for false; reading treats any nonzero
            // value as true.
            writeInt(if (bigCity) 1 else 0)
            writeInt(if (cityWithoutStreets) 1 else 0)
        }
    }

    class CityParcelCreator : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel) = City(parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<City?>(size)
    }
}
