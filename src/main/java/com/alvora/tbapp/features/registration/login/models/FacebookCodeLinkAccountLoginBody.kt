/*
 * Request body for linking a Facebook identity to an account confirmed by a code. It holds the
 * Facebook id and access token together with the user name, token and code. The Parcel form writes
 * all five in constructor order, and createFromParcel reads them back by position.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class FacebookCodeLinkAccountLoginBody(
    @JsonProperty("FacebookUserId") val facebookUserId: String? = "",
    @JsonProperty("FacebookUserAccessToken") val facebookUserAccessToken: String? = "",
    @JsonProperty("UserName") val userName: String = "",
    @JsonProperty("AuthenticationToken")
    val authenticationToken: String? = "",
    @JsonProperty("AuthenticationCode")
    val authenticationCode: String? = ""
) : LoginBody(), Parcelable {
    /**
     * All five values are Strings, so swapping two writes would not fail. It would put one value
     * into another field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(facebookUserId)
            writeString(facebookUserAccessToken)
            writeString(userName)
            writeString(authenticationToken)
            writeString(authenticationCode)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FacebookCodeLinkAccountLoginBody> {
        /**
         * Only the third read, userName, asserts non-null. The other fields can come back null if
         * null was written.
         */
        override fun createFromParcel(parcel: Parcel): FacebookCodeLinkAccountLoginBody {
            return FacebookCodeLinkAccountLoginBody(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FacebookCodeLinkAccountLoginBody?> {
            return arrayOfNulls(size)
        }
    }
}
