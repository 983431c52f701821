/*
 * Facebook login request body holding the Facebook user id and access token. Jackson writes it to
 * JSON, and it goes to and from a Parcel in that order.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class FacebookLoginBody(
    @JsonProperty("FacebookUserId") val facebookUserId: String? = "",
    @JsonProperty("FacebookUserAccessToken") val facebookUserAccessToken: String? = ""
) : LoginBody(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(facebookUserId)
            writeString(facebookUserAccessToken)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FacebookLoginBody> {
        /**
         * Both fields are nullable, so a null written by writeToParcel comes back as null rather
         * than the empty default.
         */
        override fun createFromParcel(parcel: Parcel): FacebookLoginBody {
            return FacebookLoginBody(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<FacebookLoginBody?> {
            return arrayOfNulls(size)
        }
    }
}
