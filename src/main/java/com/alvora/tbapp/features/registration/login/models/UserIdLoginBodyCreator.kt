/*
 * Rebuilds UserIdLoginBody from a Parcel by reading the single string that writeToParcel wrote.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcel
import android.os.Parcelable

class UserIdLoginBodyCreator : Parcelable.Creator<UserIdLoginBody> {
    override fun createFromParcel(parcel: Parcel): UserIdLoginBody {
        // The !! assertion throws if the string read here is null.
        return UserIdLoginBody(
                parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<UserIdLoginBody?> {
        return arrayOfNulls(size)
    }
}
