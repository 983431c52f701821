/*
 * Holds a restaurant id and name read from JSON and passed between Android components as a
 * Parcelable.
 */
package com.alvora.tbapp.features.order.pre.checkout.coupon.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are ignored on reading, and a null or empty id or name is left out on
 * writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RestrictedRestaurant(
    @param:JsonProperty("ResId")
    var id: String? = "",
    @param:JsonProperty("ResName")
    var name: String? = ""
): Parcelable {

    /**
     * Writes id and then name, and createFromParcel reads them in that same order, so both must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so there are no special contents to flag.
        return 0
    }

    class ParcelCreator : Parcelable.Creator<RestrictedRestaurant> {
        override fun createFromParcel(parcel: Parcel): RestrictedRestaurant {
            // Reads id and then name to match writeToParcel, and either may come back null.
            return RestrictedRestaurant(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RestrictedRestaurant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestrictedRestaurant> = ParcelCreator()
    }
}
