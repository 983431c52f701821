/*
 * Holds an email as a JSON-mapped body that can also pass between Android components as a Parcel,
 * stored as one string.
 */
package com.alvora.tbapp.features.registration.authentication.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class UserAuthenticationBody (@JsonProperty("email") val email: String = "") : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.email)
    }

    override fun describeContents(): Int {
        return 0
    }

    class UserAuthenticationBodyCreator : Parcelable.Creator<UserAuthenticationBody> {
        override fun createFromParcel(parcel: Parcel): UserAuthenticationBody {
            // Reads back the single string written by writeToParcel, so both must keep the same
            // field order.
            return UserAuthenticationBody(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserAuthenticationBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static CREATOR field by name when rebuilding from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<UserAuthenticationBody> = UserAuthenticationBodyCreator()
    }
}
