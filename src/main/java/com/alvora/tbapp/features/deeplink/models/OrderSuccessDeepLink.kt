/*
 * Parcels a nullable order id, source and referrer; the three strings are written and read back in
 * one fixed order, so writeToParcel and createFromParcel must change together.
 */
package com.alvora.tbapp.features.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class OrderSuccessDeepLink(
    val orderId: String? = null,
    val source: String? = null,
    var referrer: String? = null
) : Parcelable {

    /**
     * A null value is written as a null marker that readString returns as null, so absent fields
     * survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(source)
        dest.writeString(referrer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSuccessDeepLink> {
        /**
         * Arguments map by position to orderId, source and referrer, matching the write order
         * above.
         */
        override fun createFromParcel(parcel: Parcel): OrderSuccessDeepLink {
            return OrderSuccessDeepLink(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderSuccessDeepLink?> {
            return arrayOfNulls(size)
        }
    }
}
