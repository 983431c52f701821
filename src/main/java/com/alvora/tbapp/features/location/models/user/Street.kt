/*
 * Describes a street, an id and a name, that Jackson maps from JSON and that Android can pass as a
 * Parcelable. Unknown JSON properties are ignored, and writeToParcel and StreetParcelCreator share
 * one field order.
 */
package com.alvora.tbapp.features.location.models.user

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class Street(@JsonProperty("Id")
             var id: Int = 0,
             @JsonProperty("Name")
             var name: String? = "") : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Street> = StreetParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(name)
        }
    }

    class StreetParcelCreator : Parcelable.Creator<Street> {
        /**
         * Reads the id and then the name, the order writeToParcel uses; if a null name was
         * written, it comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = Street(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Street?>(size)
    }
}
