/*
 * Holds one past order's details decoded from JSON by Jackson, and flattens them to and from an
 * Android Parcel so they can pass between components. Jackson fills the constructor parameters by
 * their JSON keys and skips unknown keys. isEditReviewDisabled is never read from JSON, so it
 * stays false unless it is set in code or restored from a parcel. writeToParcel and the private
 * Parcel constructor must handle the fields in the same order and encoding, and CREATOR gives the
 * Android framework access to that constructor to rebuild the object.
 */
package com.alvora.tbapp.features.orderhistory.models.general

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class OrderHistoryDetails(
    @param:JsonProperty("OrderAddressId")
    var addressId: Int = 0,
    @param:JsonProperty("EnableInsertReview")
    var isEnableInsertReview: Boolean = false,
    @param:JsonProperty("DishList")
    var dishList: List<OrderHistoryDish> = listOf(),
    @param:JsonProperty("DiscountCoupon")
    var discountCoupon: OrderHistoryDiscountCoupon? = null,
    @param:JsonProperty("StartOrderURL")
    var startOrderUrl: String = "",
    @param:JsonProperty("RestaurantLogoUrl")
    var restaurantLogoUrl: String = "",
    @param:JsonProperty("DeliveryMethod")
    var deliveryMethod: Int = 0,
    @param:JsonProperty("OrderAddress")
    var orderAddress: String = "",
    @param:JsonProperty("RestaurantAddress")
    var restaurantAddress: String = "",
    @param:JsonProperty("OrderId")
    var orderId: Int = 0,
    @param:JsonProperty("ResId")
    var resId: Int = 0,
    @param:JsonProperty("ReviewId")
    var reviewId: Int = 0,
    @param:JsonProperty("ResName")
    var resName: String = "",
    @param:JsonProperty("ReviewExists")
    var reviewExist: Boolean = false,
    @param:JsonProperty("ReviewRank")
    var reviewRank: Int = 0,
    @param:JsonProperty("ReviewText")
    var reviewText: String = "",
    @param:JsonProperty("OrderDate")
    var orderDate: String = "",
    @param:JsonProperty("OrderPrice")
    var orderPriceString: String = "",
    @param:JsonProperty("OrderPriceDecimal")
    var orderPrice: Double = 0.toDouble(),
    @param:JsonProperty("RestaurantOpenNow")
    var isResOpenNow: Boolean = false,

    @field:JsonIgnore
    val isEditReviewDisabled: Boolean = false
) :
    Parcelable {

    // Reads fields in exactly the order writeToParcel writes them, and booleans come back from
    // ints, where any non-zero value means true. The !! on each readString holds because every
    // string is written from a non-null field.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        kotlin.run {
            // Size-prefixed list of dishes
            val size = parcel.readInt()
            // The size read just before sets how many dish records follow. For example, 2 means
            // two OrderHistoryDish bodies are read back to back.
            val list = ArrayList<OrderHistoryDish>(size)
            for (i in 0 until size) {
                list.add(OrderHistoryDish.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readInt().takeIf { it != 0 }?.let { OrderHistoryDiscountCoupon.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        writeInt(addressId)
        writeInt(if(isEnableInsertReview) 1 else 0)
        // The size prefix tells the reader how many dish records to read.
        writeInt(dishList.size)
        for (dish in dishList) {
            dish.writeToParcel(parcel, flags)
        }
        // Writes a presence flag before the coupon: 0 alone for null, or 1 followed by the
        // coupon's body, which the reader's takeIf check mirrors.
        discountCoupon.apply {
            if (this == null) { writeInt(0) } else { writeInt(1); this.writeToParcel(parcel, flags) }
        }
        writeString(startOrderUrl)
        writeString(restaurantLogoUrl)
        writeInt(deliveryMethod)
        writeString(orderAddress)
        writeString(restaurantAddress)
        writeInt(orderId)
        writeInt(resId)
        writeInt(reviewId)
        writeString(resName)
        writeInt(if(reviewExist) 1 else 0)
        writeInt(reviewRank)
        writeString(reviewText)
        writeString(orderDate)
        writeString(orderPriceString)
        writeDouble(orderPrice)
        writeInt(if (isResOpenNow) 1 else 0)
        // This is the last value, read by the final readInt. Any new field must go in the same
        // position on both sides.
        writeInt(if (isEditReviewDisabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class ParcelCreator: Parcelable.Creator<OrderHistoryDetails> {
        override fun createFromParcel(parcel: Parcel) = OrderHistoryDetails(parcel)

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<OrderHistoryDetails?>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderHistoryDetails> = ParcelCreator()
    }
}
