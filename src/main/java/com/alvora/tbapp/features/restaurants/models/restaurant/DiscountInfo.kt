/*
 * Describes a discount by id, title and the names of the delivery methods it applies to. Jackson
 * binds to the backing fields, skips unknown keys and leaves empty strings and an empty list out
 * of the output. The parcel form writes the two strings and then the list, and the creator reads
 * them back in that order.
 */
package com.alvora.tbapp.features.restaurants.models.restaurant

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class DiscountInfo(
        @field:JsonProperty("id") val id: String="",
        @field:JsonProperty("title") val title: String="",
        @field:JsonProperty("availableDeliveryMethods") val availableDeliveryMethods: List<String> = emptyList()) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // The list's length is written before its entries, and createStringArrayList reads that
        // length to rebuild a new ArrayList.
        dest.writeStringList(availableDeliveryMethods)
    }

    class DiscountInfoCreator : Parcelable.Creator<DiscountInfo> {
        override fun createFromParcel(parcel: Parcel): DiscountInfo {
            return DiscountInfo(
                    id = parcel.readString()!!,
                    title = parcel.readString()!!,
                    availableDeliveryMethods = parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<DiscountInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountInfo> = DiscountInfoCreator()
    }
}
