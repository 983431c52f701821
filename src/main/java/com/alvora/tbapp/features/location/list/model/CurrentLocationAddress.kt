/*
 * Makes a current-location address Parcelable by handing its whole parcel form to the wrapped
 * UserAddress, so the parcel holds only that address's data.
 */
package com.alvora.tbapp.features.location.list.model

import android.os.Parcel
import android.os.Parcelable
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Wraps the [UserAddress] of the current location.
 */
class CurrentLocationAddress(val address: UserAddress) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        address.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<CurrentLocationAddress> {
        override fun createFromParcel(parcel: Parcel): CurrentLocationAddress {
            // Reads back exactly what writeToParcel wrote; fields added here must be written and
            // read in the same order.
            return CurrentLocationAddress(UserAddress.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CurrentLocationAddress?> {
            return arrayOfNulls(size)
        }
    }
}
