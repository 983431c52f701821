/*
 * Three entry kinds that cross Android parcels as their constant name, and the nested creator
 * rebuilds a constant from that name with valueOf.
 */
package com.alvora.tbapp.features.restaurants.minifeed.analytics

import android.os.Parcel
import android.os.Parcelable

enum class EntryType : Parcelable {
    CAROUSEL, RIBBON, DEEP_LINK;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework needs to find
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EntryType> = EntryTypeParcelCreator()
    }

    class EntryTypeParcelCreator : Parcelable.Creator<EntryType> {
        override fun createFromParcel(parcel: Parcel): EntryType {
            // Throws if the parcel holds null or a name matching no constant, so renaming a
            // constant breaks reading any parcel written under the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EntryType?> {
            return arrayOfNulls(size)
        }
    }
}
