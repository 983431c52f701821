/*
 * Holds one cuisine's names map, icon URL and id. Jackson fills it from JSON, ignoring unknown
 * properties, and NON_EMPTY leaves out empty values when it is written back. Parcelable lets
 * Android components pass it around. The parcel constructor must read values in the same order
 * writeToParcel writes them: entry count, then key/value pairs, then icon URL, then id.
 */
package com.alvora.tbapp.features.filters.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class Cuisine(
    @JsonProperty("Names") val names: Map<String, String> = emptyMap(),
    @JsonProperty("IconImageUrl") val iconImageUrl: String = "",
    @JsonProperty("Id") val id: String = ""
) : Parcelable {

    // Map entries are read back as written, without null checks on keys or values.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            LinkedHashMap<String?, String?>(size).apply {
                repeat(size) {
                    // The key is read before the value, matching the write order.
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
        },
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many pairs follow. An empty map writes 0
        // and no pairs.
        parcel.writeInt(names.size)
        names.entries.forEach { entry ->
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
        // These fields are non-null, and the reading constructor's !! relies on that.
        parcel.writeString(iconImageUrl)
        parcel.writeString(id)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Cuisine> {
        override fun createFromParcel(parcel: Parcel): Cuisine {
            return Cuisine(parcel)
        }

        override fun newArray(size: Int): Array<Cuisine?> {
            return arrayOfNulls(size)
        }
    }
}
