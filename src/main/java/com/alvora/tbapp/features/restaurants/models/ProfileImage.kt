/*
 * Pairs an image URL with an app type string, read from JSON with unknown fields ignored and empty
 * strings left out on write. It also passes through a Parcel as two strings, written and read back
 * in the same order.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ProfileImage(

    @JsonProperty("imageUrl")
    val imageUrl: String = "",

    @JsonProperty("appType")
    val appType: String = ""
    ) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(imageUrl)
        parcel.writeString(appType)
    }

    companion object {
        @JvmField
        val CREATOR = ProfileImageCreator()
    }
    class ProfileImageCreator : Parcelable.Creator<ProfileImage> {
        override fun createFromParcel(parcel: Parcel): ProfileImage {
            // Arguments are positional: the first string read becomes imageUrl and the second
            // appType, matching the write order.
            return ProfileImage(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProfileImage?> {
            return arrayOfNulls(size)
        }
    }
}
