/*
 * Models one marketing banner that Jackson reads from JSON and that Android components can pass to
 * each other as a Parcelable. Jackson skips unknown fields, and when writing it leaves out empty
 * strings. The writer and CREATOR handle the same six fields in the same order.
 */
package com.alvora.tbapp.features.ixdetra.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Holds data for marketing banner data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class IxdeTra(
    @JsonProperty("id")
    var id: Int,

    @JsonProperty("header")
    var header: String = "",

    @JsonProperty("body")
    var body: String = "",

    @JsonProperty("imageUrl")
    var imageUrl: String = "",

    @JsonProperty("link")
    var link: String = "",

    @JsonProperty("displayTimeInSeconds")
    var displayTimeSec: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IxdeTra> {
            // Reads the fields back in the order writeToParcel wrote them. The !! assertions hold
            // because the String fields are non-null and so are never written as null.
            override fun createFromParcel(parcel: Parcel) =
                IxdeTra(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<IxdeTra?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adding or reordering a field here needs the same change in createFromParcel, or each later
     * field is read from the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(header)
        dest.writeString(body)
        dest.writeString(imageUrl)
        dest.writeString(link)
        dest.writeInt(displayTimeSec)
    }
}
