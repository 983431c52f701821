/*
 * Represents a coupon offer with a code, condition text, amount and coupon id. All four are
 * mutable, and absent JSON keys fall back to the defaults. writeToParcel and the creator mirror
 * each other field by field, with the strings first and then the two ints, so a new field must go
 * in the same position on both sides.
 */
package com.alvora.tbapp.features.restaurants.models.restaurant

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class Offer(
        @JsonProperty("couponCode") var couponCode: String="",
        @JsonProperty("condition") var condition: String="",
        @JsonProperty("amount") var amount: Int = 0,
        @JsonProperty("couponId") var couponId: Int = 0): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponCode)
        dest.writeString(condition)
        dest.writeInt(amount)
        dest.writeInt(couponId)
    }

    class OfferCreator : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            // Named arguments only choose which parameter each value fills. The values still come
            // off the parcel in write order.
            return Offer(
                    couponCode = parcel.readString()!!,
                    condition = parcel.readString()!!,
                    amount = parcel.readInt(),
                    couponId = parcel.readInt())
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = OfferCreator()
    }
}
