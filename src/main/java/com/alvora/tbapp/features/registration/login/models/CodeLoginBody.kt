/*
 * Holds a user name with an authentication token and code as a login request body. Jackson writes
 * it to JSON under the annotated keys, and Android passes it between components as a Parcel.
 * writeToParcel and createFromParcel must handle the three strings in the same fixed order.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

open class CodeLoginBody(@JsonProperty("UserName") val userName: String = "",

                         @JsonProperty("AuthenticationToken")
                         val authenticationToken: String? = "",

                         @JsonProperty("AuthenticationCode")
                         val authenticationCode: String? = "")
    : LoginBody(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(authenticationToken)
        parcel.writeString(authenticationCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodeLoginBody> {
        /**
         * Reads the strings back in write order. userName is a non-null String when written, so
         * the !! holds for parcels made by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): CodeLoginBody {
            return CodeLoginBody(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CodeLoginBody?> {
            return arrayOfNulls(size)
        }
    }
}
