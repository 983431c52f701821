/*
 * Holds one review as an id, date string, rank, text and enabled flag, passed between Android
 * components as a Parcelable.
 */
package com.alvora.tbapp.features.billing.models

import android.os.Parcel
import android.os.Parcelable

data class Review(
    val id: Int,
    val date: String,
    val rank: Int,
    val text: String,
    val enabled: Boolean,
) : Parcelable {

    /**
     * The order of writes here must match the reads in createFromParcel exactly; enabled is stored
     * as int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(date)
        writeInt(rank)
        writeString(text)
        writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Review> {
            // A nonzero final int is read back as true. The !! on both strings relies on their
            // non-null types having been written.
            override fun createFromParcel(parcel: Parcel) = Review(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<Review?> = arrayOfNulls(size)
        }
    }
}
