/*
 * Request body for linking a Facebook identity to an account confirmed by user name and password.
 * The four strings go to JSON under fixed keys and to a Parcel in constructor order.
 * createFromParcel must read them in that same order.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class FacebookPasswordLinkAccountLoginBody(
    @JsonProperty("FacebookUserId") val facebookUserId: String? = "",
    @JsonProperty("FacebookUserAccessToken") val facebookUserAccessToken: String? = "",
    @JsonProperty("UserName") val userName: String = "",
    @JsonProperty("Password") val password: String = ""
) : LoginBody(), Parcelable {
    /**
     * Writes the Facebook fields first and the credentials after them, matching the argument order
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(facebookUserId)
            writeString(facebookUserAccessToken)
            writeString(userName)
            writeString(password)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FacebookPasswordLinkAccountLoginBody> {
        /**
         * The !! on the last two reads relies on userName and password being non-null Strings when
         * they were written.
         */
        override fun createFromParcel(parcel: Parcel): FacebookPasswordLinkAccountLoginBody {
            return FacebookPasswordLinkAccountLoginBody(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FacebookPasswordLinkAccountLoginBody?> {
            return arrayOfNulls(size)
        }
    }
}
