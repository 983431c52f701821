/*
 * Business categories that each carry a string type value and implement Parcelable by hand. The
 * parcel stores the constant's name rather than type, and createFromParcel reads it back with
 * valueOf.
 */
package com.alvora.tbapp.features.restaurants.menu.models

import android.os.Parcel
import android.os.Parcelable

enum class BusinessType(val type: String): Parcelable {
    GROCERY_STORE("GroceryStore"),
    RESTAURANT("Restaurant"),
    VOUCHER_CARD("VoucherCard"),
    ;
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<BusinessType> {
        override fun createFromParcel(parcel: Parcel): BusinessType {
            val name = parcel.readString()
            // valueOf throws IllegalArgumentException for an unknown name, and the !! throws if
            // the parcel held a null string.
            return valueOf(name!!)
        }

        override fun newArray(size: Int): Array<BusinessType?> {
            return arrayOfNulls(size)
        }
    }
}
