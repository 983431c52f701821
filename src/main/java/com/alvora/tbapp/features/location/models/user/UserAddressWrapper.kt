/*
 * Pairs a UserAddress with a selection flag and writes both into one Parcel. The address is
 * written first by its own writeToParcel and read back through UserAddress.CREATOR, so the flag's
 * int comes after the address fields, and both sides must keep that order.
 */
package com.alvora.tbapp.features.location.models.user

import android.os.Parcel
import android.os.Parcelable

class UserAddressWrapper(val userAddress: UserAddress,
                         var selected: Boolean) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddressWrapper> = UserAddressWrapperParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            userAddress.writeToParcel(this, flags)
            writeInt(if (selected) 1 else 0)
        }
    }

    class UserAddressWrapperParcelCreator : Parcelable.Creator<UserAddressWrapper> {
        /**
         * Any nonzero int restores selected as true.
         */
        override fun createFromParcel(parcel: Parcel) = UserAddressWrapper(UserAddress.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<UserAddressWrapper?>(size)
    }
}
