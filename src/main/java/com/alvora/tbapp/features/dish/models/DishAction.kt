/*
 * Makes the ADD and EDIT actions Parcelable by writing each constant's name and restoring the
 * constant from that name.
 */
package com.alvora.tbapp.features.dish.models

import android.os.Parcel
import android.os.Parcelable

enum class DishAction : Parcelable {
    ADD,
    EDIT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DishAction> = DishActionCreator()
    }

    class DishActionCreator : Parcelable.Creator<DishAction> {
        /**
         * A null string, or a name that matches no constant, throws here.
         */
        override fun createFromParcel(parcel: Parcel): DishAction = parcel.readString()!!.let { valueOf(it) }
        override fun newArray(size: Int): Array<DishAction?> = arrayOfNulls(size)
    }
}
