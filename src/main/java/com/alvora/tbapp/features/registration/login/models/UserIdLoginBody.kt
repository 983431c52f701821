/*
 * Login request body holding an encrypted user id, serialized by Jackson under the EncryptedUserId
 * key and parcelled through UserIdLoginBodyCreator.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class UserIdLoginBody(
        @JsonProperty("EncryptedUserId")
        val encryptedUserId: String = "") : LoginBody(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserIdLoginBody> = UserIdLoginBodyCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is the only field parcelled, so the creator reads back exactly one string.
        dest.writeString(encryptedUserId)
    }
}
