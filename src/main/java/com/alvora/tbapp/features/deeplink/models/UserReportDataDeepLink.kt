/*
 * Parcels an optional source and referrer; the write order in writeToParcel must match the read
 * order in CREATOR.
 */
package com.alvora.tbapp.features.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class UserReportDataDeepLink(
    val source: String? = null,
    var referrer: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(referrer)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserReportDataDeepLink> {
        override fun createFromParcel(parcel: Parcel): UserReportDataDeepLink {
            return UserReportDataDeepLink(
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies a null-filled array of the requested size, which the framework fills when
         * unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<UserReportDataDeepLink?> {
            return arrayOfNulls(size)
        }
    }
}
