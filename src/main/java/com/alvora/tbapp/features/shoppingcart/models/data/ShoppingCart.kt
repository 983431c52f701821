/*
 * Defines the shopping cart model, which Jackson fills from JSON and Android passes between
 * components as a Parcelable. Each property maps to a capitalized JSON key, and unknown keys are
 * ignored on reading. writeToParcel and CREATOR.createFromParcel must stay in lockstep. Every
 * field is written and read in the same order as the constructor: lists as a count followed by
 * their items, nullable objects behind a 0/1 presence flag, and booleans as ints. A new field must
 * go into both methods at the same position, or every later read gets shifted.
 */
package com.alvora.tbapp.features.shoppingcart.models.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderoptions.models.AvailableFutureOrderDate

/**
 * NON_EMPTY leaves null values, empty strings and empty lists out of serialized JSON, so a cart
 * with the default shoppingCartGuid of "" is written without a ShoppingCartGuid key.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingCart(
    @JsonProperty("DishList")
    var dishes: List<Dish> = listOf(),

    @JsonProperty("BillingLines")
    var billingLines: List<BillingLine> = listOf(),

    @JsonProperty("DiscountCouponSupported")
    var discountCouponSupported: Boolean = false,

    @JsonProperty("DiscountPrecentCouponAmount")
    var discountPercentCouponAmount: Int = 0,

    @JsonProperty("HasDiscountCouponBillingLine")
    var hasDiscountCouponBillingLine: Boolean = false,

    @JsonProperty("ShowTipSelection")
    var showTipSelection: Boolean = false,

    @JsonProperty("IsContactlessOrder")
    var isContactlessOrder: Boolean = false,

    @JsonProperty("ResId")
    var resId: Int = -1,

    @JsonProperty("ShoppingCartGuid")
    var shoppingCartGuid: String = "",

    @JsonProperty("ResLimitations")
    var resLimitations: RestaurantLimitations? = null,

    @JsonProperty("DiscountCouponBenefitPayer")
    var discountCouponBenefitPayer: Int = 0,

    @JsonProperty("DiscountCoupon")
    var discountCoupon: UserDiscountCouponResponse? = null,

    @JsonProperty("AvailableFutureOrderDates")
    var availableFutureOrderDates: List<AvailableFutureOrderDate> = listOf(),

    @JsonProperty("FutureDateStr")
    var selectedFutureOrderDate: String = "",

    @JsonProperty("FutureTimeStr")
    var selectedFutureOrderTime: String = "",

    @JsonProperty("NotesForClient")
    var notesForOrder: String = "",

    @JsonProperty("DeliveryFeeBeforeDiscounts")
    val deliveryFeeBeforeDiscount: Double = 0.0,
) : Parcelable {

    // Returns 0 because the cart writes no file descriptors into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The sequence of writes below is the exact layout that createFromParcel reads back;
    // reordering one side without the other corrupts every later field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // apply makes the Parcel the receiver, so the bare write calls and the this passed to each
        // item's writeToParcel both refer to dest.
        dest.apply {
            // Lists are written as their size followed by each item
            writeInt(dishes.size)
            dishes.forEach { it.writeToParcel(this, flags) }
            writeInt(billingLines.size)
            billingLines.forEach { it.writeToParcel(this, flags) }
            // Booleans are stored as 1 or 0. The reader treats any non-zero int as true.
            writeInt(if (discountCouponSupported) 1 else 0)
            writeInt(discountPercentCouponAmount)
            writeInt(if (hasDiscountCouponBillingLine) 1 else 0)
            writeInt(if (showTipSelection) 1 else 0)
            writeInt(if (isContactlessOrder) 1 else 0)
            writeInt(resId)
            writeString(shoppingCartGuid)
            // The var property is copied to a local so that the null check can smart-cast it; a 0
            // flag means no limitations bytes follow.
            val limitations = resLimitations
            if (limitations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                limitations.writeToParcel(this, flags)
            }
            writeInt(discountCouponBenefitPayer)
            // Same presence flag scheme as resLimitations. The reader tests != 0 here and == 0
            // above, which amounts to the same check.
            val coupon = discountCoupon
            if (coupon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                coupon.writeToParcel(this, flags)
            }
            writeInt(availableFutureOrderDates.size)
            availableFutureOrderDates.forEach { it.writeToParcel(this, flags) }
            writeString(selectedFutureOrderDate)
            writeString(selectedFutureOrderTime)
            writeString(notesForOrder)
            // The fee is written last, so createFromParcel must also read it last.
            writeDouble(deliveryFeeBeforeDiscount)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which the Android Parcelable machinery
         * looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingCart> = object : Parcelable.Creator<ShoppingCart> {
            override fun createFromParcel(parcel: Parcel): ShoppingCart {
                // The count presizes the list and drives the loop. For example, a stored 2 makes
                // two Dish reads, each consuming one dish's bytes before the billing line count is
                // read.
                val dishCount = parcel.readInt()
                val dishes = ArrayList<Dish>(dishCount)
                repeat(dishCount) { dishes.add(Dish.CREATOR.createFromParcel(parcel)) }
                val billingLineCount = parcel.readInt()
                val billingLines = ArrayList<BillingLine>(billingLineCount)
                repeat(billingLineCount) { billingLines.add(BillingLine.CREATOR.createFromParcel(parcel)) }
                val discountCouponSupported = parcel.readInt() != 0
                val discountPercentCouponAmount = parcel.readInt()
                val hasDiscountCouponBillingLine = parcel.readInt() != 0
                val showTipSelection = parcel.readInt() != 0
                val isContactlessOrder = parcel.readInt() != 0
                val resId = parcel.readInt()
                // The strings were written from non-null properties, so !! asserts that. A null
                // read here throws NullPointerException.
                val shoppingCartGuid = parcel.readString()!!
                // A 0 flag yields null without reading anything more. Any other value means a
                // RestaurantLimitations record follows.
                val resLimitations =
                    if (parcel.readInt() == 0) null else RestaurantLimitations.CREATOR.createFromParcel(parcel)
                val discountCouponBenefitPayer = parcel.readInt()
                val discountCoupon =
                    if (parcel.readInt() != 0) UserDiscountCouponResponse.CREATOR.createFromParcel(parcel) else null
                val dateCount = parcel.readInt()
                val availableFutureOrderDates = ArrayList<AvailableFutureOrderDate>(dateCount)
                repeat(dateCount) {
                    availableFutureOrderDates.add(AvailableFutureOrderDate.CREATOR.createFromParcel(parcel))
                }
                val selectedFutureOrderDate = parcel.readString()!!
                val selectedFutureOrderTime = parcel.readString()!!
                val notesForOrder = parcel.readString()!!
                val deliveryFeeBeforeDiscount = parcel.readDouble()
                // Arguments are passed by position, so they must match the constructor's parameter
                // order, including the trailing fee.
                return ShoppingCart(
                    dishes,
                    billingLines,
                    discountCouponSupported,
                    discountPercentCouponAmount,
                    hasDiscountCouponBillingLine,
                    showTipSelection,
                    isContactlessOrder,
                    resId,
                    shoppingCartGuid,
                    resLimitations,
                    discountCouponBenefitPayer,
                    discountCoupon,
                    availableFutureOrderDates,
                    selectedFutureOrderDate,
                    selectedFutureOrderTime,
                    notesForOrder,
                    deliveryFeeBeforeDiscount
                )
            }

            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            override fun newArray(size: Int) = arrayOfNulls<ShoppingCart?>(size)
        }
    }
}
