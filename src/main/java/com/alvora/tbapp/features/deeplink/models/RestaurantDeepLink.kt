/*
 * Parcels a restaurant deep link with a required route and restaurantId and an optional source and
 * referrer; writing and reading follow the same four-step order.
 */
package com.alvora.tbapp.features.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class RestaurantDeepLink(
    val route: String,
    val restaurantId: String,
    val source: String? = null,
    var referrer: String? = null

) : Parcelable {

    /**
     * route and restaurantId have non-null types, so the first two slots always hold real strings,
     * which createFromParcel relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(route)
        dest.writeString(restaurantId)
        dest.writeString(source)
        dest.writeString(referrer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantDeepLink> {
        /**
         * The !! calls throw if either of the first two slots reads as null, for example when the
         * parcel was written in another field order.
         */
        override fun createFromParcel(parcel: Parcel): RestaurantDeepLink {
            return RestaurantDeepLink(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestaurantDeepLink?> {
            return arrayOfNulls(size)
        }
    }
}
