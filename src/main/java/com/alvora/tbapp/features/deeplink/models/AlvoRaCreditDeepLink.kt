/*
 * Carries an optional source and a referrer through Android Parcels so they can travel in an
 * Intent or Bundle; writeToParcel and CREATOR must keep the same field order.
 */
package com.alvora.tbapp.features.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class AlvoRaCreditDeepLink(
    val source: String? = null,
    var referrer: String? = null
) : Parcelable {

    /**
     * Writes source then referrer; createFromParcel reads by position, so reordering either side
     * swaps the two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(referrer)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<AlvoRaCreditDeepLink> {
        override fun createFromParcel(parcel: Parcel): AlvoRaCreditDeepLink {
            return AlvoRaCreditDeepLink(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AlvoRaCreditDeepLink?> {
            return arrayOfNulls(size)
        }
    }
}
