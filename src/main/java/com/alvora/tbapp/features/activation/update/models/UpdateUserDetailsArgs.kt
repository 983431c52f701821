/*
 * Bundles the update body with two tokens so they can be passed in a Bundle. The body's three
 * strings are written first and read back through its own CREATOR, followed by userToken and then
 * sessionToken.
 */
package com.alvora.tbapp.features.activation.update.models

import android.os.Parcel
import android.os.Parcelable

data class UpdateUserDetailsArgs(
    val userDetailsBody: UpdateUserDetailsBody,
    val userToken: String,
    val sessionToken: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateUserDetailsArgs> = object : Parcelable.Creator<UpdateUserDetailsArgs> {
            override fun createFromParcel(parcel: Parcel): UpdateUserDetailsArgs {
                return UpdateUserDetailsArgs(
                    UpdateUserDetailsBody.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UpdateUserDetailsArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        userDetailsBody.writeToParcel(dest, flags)
        dest.writeString(userToken)
        dest.writeString(sessionToken)
    }
}
