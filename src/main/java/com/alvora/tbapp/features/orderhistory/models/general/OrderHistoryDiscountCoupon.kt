/*
 * Describes one discount coupon attached to an order. Jackson fills it from json, and it moves
 * between Android components as a Parcelable. writeToParcel writes the six fields in constructor
 * order, and DiscountCouponCreator reads them back in that same order, so both must change
 * together.
 */
package com.alvora.tbapp.features.orderhistory.models.general

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown json fields are skipped, and absent ones keep their defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class OrderHistoryDiscountCoupon(
    @JsonProperty("DiscountCouponId") var couponId: Int = 0,
    @JsonProperty("DiscountValue") val discountValue: Double = 0.0,
    @JsonProperty("DiscountValueType") val discountValueType: Int = 0,
    @JsonProperty("DiscountValueCost") val discountValueCost: Double = 0.0,
    @JsonProperty("OrderId") val orderId: Int = 0,
    @JsonProperty("DiscountCouponCode") val discountCouponCode: String = "null"
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(couponId)
        dest.writeDouble(discountValue)
        dest.writeInt(discountValueType)
        dest.writeDouble(discountValueCost)
        dest.writeInt(orderId)
        dest.writeString(discountCouponCode)
    }

    class DiscountCouponCreator : Parcelable.Creator<OrderHistoryDiscountCoupon> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads Int, Double, Int, Double, Int, String in the order writeToParcel wrote them;
            // the !! throws if the string slot was written as null.
            OrderHistoryDiscountCoupon(
                readInt(),
                readDouble(),
                readInt(),
                readDouble(),
                readInt(),
                readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderHistoryDiscountCoupon?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistoryDiscountCoupon> = DiscountCouponCreator()
    }
}
