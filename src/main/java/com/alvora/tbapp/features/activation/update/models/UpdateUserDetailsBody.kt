/*
 * The request body for a details update. userDetails is a JSON string embedded as-is, and the two
 * optional fields are written as authenticationToken and authenticationCode. It is Parcelable as
 * three strings, in declaration order.
 */
package com.alvora.tbapp.features.activation.update.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRawValue

data class UpdateUserDetailsBody(
    @JsonRawValue
    @JsonProperty("userDetails")
    var userDetails: String,
    @JsonProperty("authenticationToken")
    var activationToken: String? = "",
    @JsonProperty("authenticationCode")
    var activationCode: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateUserDetailsBody> = object : Parcelable.Creator<UpdateUserDetailsBody> {
            override fun createFromParcel(parcel: Parcel): UpdateUserDetailsBody {
                return UpdateUserDetailsBody(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UpdateUserDetailsBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userDetails)
        dest.writeString(activationToken)
        dest.writeString(activationCode)
    }
}
