/*
 * Parcels a restaurant list deep link, made of a required route plus an optional cuisine, source,
 * preference list and referrer. The list sits between plain strings, so the write and read
 * sequences must stay aligned field by field.
 */
package com.alvora.tbapp.features.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class RestaurantListDeepLink(
    val route: String,
    val cuisine: String? = null,
    val source: String? = null,
    val possiblePreferencesList: List<String>? = null,
    var referrer: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(route)
        dest.writeString(cuisine)
        dest.writeString(source)
        // writeStringList writes a length before the items and writes -1 for a null list, which
        // createStringArrayList turns back into null rather than an empty list.
        dest.writeStringList(possiblePreferencesList)
        dest.writeString(referrer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantListDeepLink> {
        override fun createFromParcel(parcel: Parcel): RestaurantListDeepLink {
            // Reads the same five slots in write order; only route is asserted non-null.
            return RestaurantListDeepLink(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestaurantListDeepLink?> {
            return arrayOfNulls(size)
        }
    }
}
