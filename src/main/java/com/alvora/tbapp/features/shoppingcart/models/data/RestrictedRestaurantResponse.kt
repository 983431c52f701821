/*
 * Carries a restaurant's id and name read from JSON, ignoring unknown keys, and makes the pair
 * Parcelable so it can be passed between Android components.
 */
package com.alvora.tbapp.features.shoppingcart.models.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * On writing, Jackson omits nulls and empty strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RestrictedRestaurantResponse(

    @JsonProperty("ResId")
    var resId: String? = "",

    @JsonProperty("ResName")
    var resName: String? = ""

) : Parcelable {

    class RestrictedRestaurantResponseCreator : Parcelable.Creator<RestrictedRestaurantResponse> {
        override fun createFromParcel(parcel: Parcel): RestrictedRestaurantResponse {
            // Reads id then name, the same order writeToParcel writes them; swapping either side
            // would swap the two fields.
            return RestrictedRestaurantResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestrictedRestaurantResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestrictedRestaurantResponse> = RestrictedRestaurantResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings may be null here; writeString accepts null and readString returns it.
        dest.writeString(resId)
        dest.writeString(resName)
    }
}
