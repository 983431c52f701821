/*
 * Holds one discount coupon as received in JSON through Jackson, and lets it travel between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * ParcelCreator reads them back in that same order to rebuild the object. Nullable Ints are stored
 * as a flag plus a value. The restaurant list is stored as a count followed by entries that
 * RestrictedRestaurantResponse writes and reads itself.
 */
package com.alvora.tbapp.features.shoppingcart.models.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on reading; on writing, nulls, empty strings and empty lists are
 * left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UserDiscountCouponResponse(
    @JsonProperty("CouponId") var couponId: Int? = 0,
    @JsonProperty("CouponCode") var couponCode: String? = "",
    @JsonProperty("CouponSubHeaderLine1") var couponSubHeaderLine1: String? = "",
    @JsonProperty("CouponSubHeaderLine2") var couponSubHeaderLine2: String? = "",
    @JsonProperty("IsCouponValid") var isCouponValid: Boolean = false,
    @JsonProperty("CouponFormattedValidityString") var couponFormattedValidityString: String? = "",
    @JsonProperty("DiscountValueType") var discountValueType: String = "",
    @JsonProperty("DiscountValue") var discountValue: Int? = 0,
    @JsonProperty("NTimesPerUserLimitation") var nTimesPerUserLimitation: Int? = 0,
    @JsonProperty("ValidTill") var validTill: String? = "",
    @JsonProperty("ValidFrom") var validFrom: String? = "",
    @JsonProperty("IsCouponActive") var isCouponActive: Boolean = false,
    @JsonProperty("NumberOfUsages") var numberOfUsages: Int? = 0,
    @JsonProperty("RestrictedRestaurants") var restrictedRestaurants: List<RestrictedRestaurantResponse> = listOf(),
    @JsonProperty("StartOrderURL") var startOrderURL: String? = "",
    @JsonProperty("CouponLimitationsFormattedText") var couponLimitationsFormattedText: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the constructor argument order used in createFromParcel, or every
     * later field is read from the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeNullableInt(dest, couponId)
        dest.writeString(couponCode)
        dest.writeString(couponSubHeaderLine1)
        dest.writeString(couponSubHeaderLine2)
        // Booleans go out as 1 or 0 and are read back with != 0.
        dest.writeInt(if (isCouponValid) 1 else 0)
        dest.writeString(couponFormattedValidityString)
        // discountValueType is non-null, so the reader restores it with !!.
        dest.writeString(discountValueType)
        writeNullableInt(dest, discountValue)
        writeNullableInt(dest, nTimesPerUserLimitation)
        dest.writeString(validTill)
        dest.writeString(validFrom)
        dest.writeInt(if (isCouponActive) 1 else 0)
        writeNullableInt(dest, numberOfUsages)
        // The count goes first so the reader knows how many entries follow; an empty list writes
        // only 0.
        dest.writeInt(restrictedRestaurants.size)
        for (restaurant in restrictedRestaurants) {
            restaurant.writeToParcel(dest, flags)
        }
        dest.writeString(startOrderURL)
        dest.writeString(couponLimitationsFormattedText)
    }

    // A nullable Int is written as a presence flag followed by the value.
    private fun writeNullableInt(dest: Parcel, value: Int?) {
        // Example: null writes just 0, while 5 writes 1 and then 5. The reader consumes the second
        // Int only when the flag is non-zero.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }

    class ParcelCreator : Parcelable.Creator<UserDiscountCouponResponse> {
        /**
         * Kotlin evaluates arguments left to right, so the reads happen in the same order as the
         * writes.
         */
        override fun createFromParcel(parcel: Parcel) = UserDiscountCouponResponse(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { size ->
                val list = ArrayList<RestrictedRestaurantResponse>(size)
                for (i in 0 until size) {
                    // Each call consumes exactly the Ints and strings one entry wrote.
                    list.add(RestrictedRestaurantResponse.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<UserDiscountCouponResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDiscountCouponResponse> = ParcelCreator()
    }
}
