/*
 * Login request body made of a user name and a password, sent to JSON under the keys UserName and
 * Password and carried in a Parcel. The two strings are written and read back in the same order.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

open class EmailPasswordLoginBody(@JsonProperty("UserName") val userName: String = "",
                                  @JsonProperty("Password") val password: String = "")
    : LoginBody(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailPasswordLoginBody> {
        /**
         * Both fields are non-null when written, so neither !! throws on a parcel made by
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): EmailPasswordLoginBody {
            return EmailPasswordLoginBody(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EmailPasswordLoginBody?> {
            return arrayOfNulls(size)
        }
    }
}
