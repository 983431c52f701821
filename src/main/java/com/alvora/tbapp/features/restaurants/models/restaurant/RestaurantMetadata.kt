/*
 * Carries a list of info elements through Android Parcels. writeToParcel writes the element count
 * and then each element. CREATOR reads them back in that same order, using this class's class
 * loader. Both sides must keep the same order.
 */
package com.alvora.tbapp.features.restaurants.models.restaurant

import android.os.Parcel
import android.os.Parcelable

import com.alvora.tbapp.features.restaurants.list.modules.RestaurantInfoElement

/**
 * The provided short descriptions for a [Restaurant].
 *
 * @property infoElements - The list of the info elements
 */
data class RestaurantMetadata(val infoElements: List<RestaurantInfoElement>) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so that createFromParcel knows how many elements to read. For
        // example, two elements are written as 2, then two parcelables.
        dest.writeInt(infoElements.size)
        infoElements.forEach { dest.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantMetadata> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RestaurantMetadata {
            val length = parcel.readInt()
            val list = ArrayList<RestaurantInfoElement?>(length)
            repeat(length) {
                list.add(
                    parcel.readParcelable(
                        RestaurantMetadata::class.java.classLoader
                    )
                )
            }
            // readParcelable results are collected into a nullable-typed list, which is then cast
            // to a list of non-null elements without checking them.
            return RestaurantMetadata(list as List<RestaurantInfoElement>)
        }

        override fun newArray(size: Int): Array<RestaurantMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
