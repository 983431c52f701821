/*
 * Pairs a RestaurantTag with an optional certificate image URL so it can be passed between Android
 * components as a Parcelable. writeToParcel stores the tag's enum name and then the URL, and
 * ParcelCreator reads both back in that same order.
 */
package com.alvora.tbapp.features.restaurants.legacy

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.restaurants.models.RestaurantTag

open class LegacyRestaurantTag: Parcelable {
    var name: RestaurantTag
    var certificateImageUrl: String? = null

    constructor(name: RestaurantTag, @JsonProperty("ImageUrl") certificateImageUrl: String? = null) {
        this.name = name
        this.certificateImageUrl = certificateImageUrl
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name.name)
        dest.writeString(certificateImageUrl)
    }

    companion object{
        /*
        Creator that rebuilds instances written by writeToParcel
        */
        @JvmField val CREATOR: Parcelable.Creator<LegacyRestaurantTag> = ParcelCreator()
    }
    class ParcelCreator : Parcelable.Creator<LegacyRestaurantTag> {
        override fun createFromParcel(parcel: Parcel): LegacyRestaurantTag {
            // valueOf throws if the stored name matches no RestaurantTag constant, and the !!
            // throws if the first string is null; the URL may come back null.
            return LegacyRestaurantTag(RestaurantTag.valueOf(parcel.readString()!!)
                , parcel.readString())
        }
        override fun newArray(size: Int): Array<LegacyRestaurantTag?> {
            return arrayOfNulls(size)
        }
    }
}
