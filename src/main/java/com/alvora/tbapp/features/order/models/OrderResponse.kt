/*
 * Holds one placed order as read from JSON by Jackson and carries it between Android components as
 * a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel form one wire format: each
 * field is written and read in the same fixed order, booleans as 1 or 0, nullable nested objects
 * behind a 0/1 presence flag, and lists behind their size. equals, hashCode and toString are
 * written out by hand rather than generated, and each of them covers every constructor property. A
 * new property therefore has to be added to all five members, in matching positions, or parcels
 * and comparisons go out of step.
 */
package com.alvora.tbapp.features.order.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.order.post.orderconfirmation.models.OrderPayment
import com.alvora.tbapp.features.order.post.orderconfirmation.models.OrderSuccessDish
import com.alvora.tbapp.features.order.post.orderconfirmation.models.PromotionBanner
import com.alvora.tbapp.features.order.post.orderconfirmation.modules.network.OrderSuccessAddress
import com.alvora.tbapp.features.order.post.orderconfirmation.modules.network.OrderSuccessRestaurant
import com.alvora.tbapp.features.order.post.orderconfirmation.modules.network.ShoppingCartBillingLine
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode
import kotlinx.parcelize.parcelableCreator

/**
 * NON_EMPTY leaves nulls, empty strings and empty lists out when this object is serialized, and
 * ignoreUnknown lets extra JSON keys pass without failing. Two JSON keys differ from their Kotlin
 * names: "NotesForClient" binds to notesForOrder and "PromotionBanner" binds to promotionBanner.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderResponse(
    @JsonProperty("orderId") var orderId: Int = 0,
    @JsonProperty("orderTotal") var orderTotal: Int = 0,
    @JsonProperty("couponCode") var couponCode: String = "",
    @JsonProperty("orderTime") var orderTime: String = "",
    @JsonProperty("orderDate") var orderDate: String = "",
    @JsonProperty("orderStatus") var orderStatus: OrderStatus = OrderStatus.None,
    @JsonProperty("arrivalOrderDate") var arrivalOrderDate: String = "",
    @JsonProperty("arrivalOrderTime") var arrivalOrderTime: String = "",
    @JsonProperty("arrivalOrderDateTimeText") var arrivalOrderDateTimeText: String = "",
    @JsonProperty("isFutureOrder") var isFutureOrder: Boolean = false,
    @JsonProperty("orderDiscountValue") var orderDiscountValue: Int = 0,
    @JsonProperty("privateAddressOrdersCount") var privateAddressOrdersCount: Int = 0,
    @JsonProperty("deliveryMethod") var deliveryMethod: String = "",
    @JsonProperty("restaurant") var restaurant: OrderSuccessRestaurant? = null,
    @JsonProperty("address") var address: OrderSuccessAddress? = null,
    @JsonProperty("dishes") var dishes: List<OrderSuccessDish> = emptyList(),
    @JsonProperty("orderPayments") var orderPayments: List<OrderPayment> = emptyList(),
    @JsonProperty("billingLines") var billingLines: List<ShoppingCartBillingLine> = emptyList(),
    @JsonProperty("isPoolOrder") var isPoolOrder: Boolean = false,
    @JsonProperty("isBarcodeOrder") var isBarcodeOrder: Boolean = false,
	@JsonProperty("shareOrderEnabled") var shareOrderEnabled: Boolean = false,
    @JsonProperty("barcode") var barcode: Barcode? = null,
    @JsonProperty("numOfLoyaltyProgramPointsEarned") var numOfLoyaltyProgramPointsEarned: Int = 0,
    @JsonProperty("poolGroupId") var poolGroupId: String = "",
    @JsonProperty("NotesForClient") var notesForOrder: String = "",
    @JsonProperty("PromotionBanner") var promotionBanner: PromotionBanner? = null,
    @JsonProperty("orderPlacementDateTime") var orderPlacementDateTime: Int = 0,
    @JsonProperty("orderScheduledDateTime") var orderScheduledDateTime: Int = 0,
    @JsonProperty("orderScheduledDelta") var orderScheduledDelta: Int = 0,
    @JsonProperty("deliveryFeeBeforeDiscounts") val deliveryFeeBeforeDiscounts: Double = 0.0,
) : Parcelable {
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents() = 0

    // Writes every field in the order that createFromParcel reads it. Moving, adding or dropping
    // one write without the matching read shifts every later read onto the wrong bytes.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(orderId)
        writeInt(orderTotal)
        writeString(couponCode)
        writeString(orderTime)
        writeString(orderDate)
        // The enum is stored by its constant name. OrderStatus.valueOf on the read side throws if
        // that name no longer matches a constant.
        writeString(orderStatus.name)
        writeString(arrivalOrderDate)
        writeString(arrivalOrderTime)
        writeString(arrivalOrderDateTimeText)
        // A boolean is stored as an int, 1 for true and 0 for false. The reader maps any nonzero
        // value back to true.
        writeInt(if (isFutureOrder) 1 else 0)
        writeInt(orderDiscountValue)
        writeInt(privateAddressOrdersCount)
        writeString(deliveryMethod)
        // Writes 0 for a missing restaurant, or 1 followed by its payload. The reader checks this
        // flag before it calls the creator. The ?. stays because a var property cannot be
        // smart-cast after the null check.
        if (restaurant == null) {
            writeInt(0)
        } else {
            writeInt(1)
            restaurant?.writeToParcel(this, flags)
        }
        // Uses the same 0/1 presence flag as restaurant, so the reader can tell whether an address
        // payload follows.
        if (address == null) {
            writeInt(0)
        } else {
            writeInt(1)
            address?.writeToParcel(this, flags)
        }
        // Each list is written as its size followed by its items
        writeInt(dishes.size)
        // For example, two dishes are written as 2 followed by dish one and then dish two. The
        // reader's List(2) { ... } then calls the creator exactly twice.
        dishes.forEach {
            it.writeToParcel(this, flags)
        }
        // Payments follow the dishes using the same size-then-items layout.
        writeInt(orderPayments.size)
        orderPayments.forEach {
            it.writeToParcel(this, flags)
        }
        // Billing lines follow the payments, again as a size and then the items.
        writeInt(billingLines.size)
        billingLines.forEach {
            it.writeToParcel(this, flags)
        }
        writeInt(if (isPoolOrder) 1 else 0)
        writeInt(if (isBarcodeOrder) 1 else 0)
        writeInt(if (shareOrderEnabled) 1 else 0)
        // Writes 0 for a missing barcode, or 1 followed by the barcode payload, which
        // Barcode.CREATOR reads back.
        if (barcode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            barcode?.writeToParcel(this, flags)
        }
        writeInt(numOfLoyaltyProgramPointsEarned)
        writeString(poolGroupId)
        writeString(notesForOrder)
        // Writes the presence flag for the promotion banner, then its payload only when the banner
        // is present.
        if (promotionBanner == null) {
            writeInt(0)
        } else {
            writeInt(1)
            promotionBanner?.writeToParcel(this, flags)
        }
        writeInt(orderPlacementDateTime)
        writeInt(orderScheduledDateTime)
        writeInt(orderScheduledDelta)
        // The fee comes last and is the only Double in the format, so it is written with
        // writeDouble and read with readDouble.
        writeDouble(deliveryFeeBeforeDiscounts)
    }

    @Suppress("MagicNumber")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderResponse) return false

        if (orderId != other.orderId) return false
        if (orderTotal != other.orderTotal) return false
        if (couponCode != other.couponCode) return false
        if (orderTime != other.orderTime) return false
        if (orderDate != other.orderDate) return false
        if (orderStatus != other.orderStatus) return false
        if (arrivalOrderDate != other.arrivalOrderDate) return false
        if (arrivalOrderTime != other.arrivalOrderTime) return false
        if (arrivalOrderDateTimeText != other.arrivalOrderDateTimeText) return false
        if (isFutureOrder != other.isFutureOrder) return false
        if (orderDiscountValue != other.orderDiscountValue) return false
        if (privateAddressOrdersCount != other.privateAddressOrdersCount) return false
        if (deliveryMethod != other.deliveryMethod) return false
        if (restaurant != other.restaurant) return false
        if (address != other.address) return false
        if (dishes != other.dishes) return false
        if (orderPayments != other.orderPayments) return false
        if (billingLines != other.billingLines) return false
        if (isPoolOrder != other.isPoolOrder) return false
        if (isBarcodeOrder != other.isBarcodeOrder) return false
        if (shareOrderEnabled != other.shareOrderEnabled) return false
        if (barcode != other.barcode) return false
        if (numOfLoyaltyProgramPointsEarned != other.numOfLoyaltyProgramPointsEarned) return false
        if (poolGroupId != other.poolGroupId) return false
        if (notesForOrder != other.notesForOrder) return false
        if (promotionBanner != other.promotionBanner) return false
        if (orderPlacementDateTime != other.orderPlacementDateTime) return false
        if (orderScheduledDateTime != other.orderScheduledDateTime) return false
        if (orderScheduledDelta != other.orderScheduledDelta) return false
        // The fee is compared with compareTo rather than ==. Any change here has to stay
        // consistent with how hashCode hashes the same Double.
        if (deliveryFeeBeforeDiscounts.compareTo(other.deliveryFeeBeforeDiscounts) != 0) return false

        return true
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        var result = orderId
        result = 31 * result + orderTotal
        result = 31 * result + couponCode.hashCode()
        result = 31 * result + orderTime.hashCode()
        result = 31 * result + orderDate.hashCode()
        result = 31 * result + orderStatus.hashCode()
        result = 31 * result + arrivalOrderDate.hashCode()
        result = 31 * result + arrivalOrderTime.hashCode()
        result = 31 * result + arrivalOrderDateTimeText.hashCode()
        result = 31 * result + isFutureOrder.hashCode()
        result = 31 * result + orderDiscountValue
        result = 31 * result + privateAddressOrdersCount
        result = 31 * result + deliveryMethod.hashCode()
        result = 31 * result + (restaurant?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + dishes.hashCode()
        result = 31 * result + orderPayments.hashCode()
        result = 31 * result + billingLines.hashCode()
        result = 31 * result + isPoolOrder.hashCode()
        result = 31 * result + isBarcodeOrder.hashCode()
        result = 31 * result + shareOrderEnabled.hashCode()
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + numOfLoyaltyProgramPointsEarned
        result = 31 * result + poolGroupId.hashCode()
        result = 31 * result + notesForOrder.hashCode()
        result = 31 * result + (promotionBanner?.hashCode() ?: 0)
        result = 31 * result + orderPlacementDateTime
        result = 31 * result + orderScheduledDateTime
        result = 31 * result + orderScheduledDelta
        result = 31 * result + deliveryFeeBeforeDiscounts.hashCode()
        return result
    }

    // Prints every property in declaration order, including nested objects and lists through their
    // own toString.
    override fun toString(): String {
        return "OrderResponse(" +
                "orderId=$orderId, " +
                "orderTotal=$orderTotal, " +
                "couponCode=$couponCode, " +
                "orderTime=$orderTime, " +
                "orderDate=$orderDate, " +
                "orderStatus=$orderStatus, " +
                "arrivalOrderDate=$arrivalOrderDate, " +
                "arrivalOrderTime=$arrivalOrderTime, " +
                "arrivalOrderDateTimeText=$arrivalOrderDateTimeText, " +
                "isFutureOrder=$isFutureOrder, " +
                "orderDiscountValue=$orderDiscountValue, " +
                "privateAddressOrdersCount=$privateAddressOrdersCount, " +
                "deliveryMethod=$deliveryMethod, restaurant=$restaurant, " +
                "address=$address, " +
                "dishes=$dishes, " +
                "orderPayments=$orderPayments, " +
                "billingLines=$billingLines, " +
                "isPoolOrder=$isPoolOrder, " +
                "isBarcodeOrder=$isBarcodeOrder, " +
                "shareOrderEnabled=$shareOrderEnabled, " +
                "barcode=$barcode, " +
                "numOfLoyaltyProgramPointsEarned=$numOfLoyaltyProgramPointsEarned, " +
                "poolGroupId=$poolGroupId, " +
                "notesForOrder=$notesForOrder, " +
                "promotionBanner=$promotionBanner, " +
                "orderPlacementDateTime=$orderPlacementDateTime, " +
                "orderScheduledDateTime=$orderScheduledDateTime, " +
                "orderScheduledDelta=$orderScheduledDelta, " +
                "deliveryFeeBeforeDiscounts=$deliveryFeeBeforeDiscounts" +
                ")"
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for the
         * creator of a Parcelable class.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderResponse> {
            // Rebuilds the order by reading the parcel in the order writeToParcel wrote it. Named
            // arguments are evaluated in the order they appear here, so this argument order is the
            // read order. Each readString()!! expects the non-null string the writer always puts
            // in that slot. Each presence flag or list size is read just before the creator that
            // consumes the payload after it.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                OrderResponse(
                    orderId = readInt(),
                    orderTotal = readInt(),
                    couponCode = readString()!!,
                    orderTime = readString()!!,
                    orderDate = readString()!!,
                    orderStatus = OrderStatus.valueOf(readString()!!),
                    arrivalOrderDate = readString()!!,
                    arrivalOrderTime = readString()!!,
                    arrivalOrderDateTimeText = readString()!!,
                    isFutureOrder = readInt() != 0,
                    orderDiscountValue = readInt(),
                    privateAddressOrdersCount = readInt(),
                    deliveryMethod = readString()!!,
                    restaurant = if (readInt() == 0) null else parcelableCreator<OrderSuccessRestaurant>().createFromParcel(this),
                    address = if (readInt() == 0) null else OrderSuccessAddress.CREATOR.createFromParcel(this),
                    dishes = List(readInt()) { OrderSuccessDish.CREATOR.createFromParcel(this) },
                    orderPayments = List(readInt()) { parcelableCreator<OrderPayment>().createFromParcel(this) },
                    billingLines = List(readInt()) { parcelableCreator<ShoppingCartBillingLine>().createFromParcel(this) },
                    isPoolOrder = readInt() != 0,
                    isBarcodeOrder = readInt() != 0,
					shareOrderEnabled = readInt() != 0,
					barcode = if (readInt() == 0) null else Barcode.CREATOR.createFromParcel(this),
                    numOfLoyaltyProgramPointsEarned = readInt(),
                    poolGroupId = readString()!!,
                    notesForOrder = readString()!!,
					promotionBanner = if (readInt() == 0) null else PromotionBanner.CREATOR.createFromParcel(this),
                    orderPlacementDateTime = readInt(),
                    orderScheduledDateTime = readInt(),
                    orderScheduledDelta = readInt(),
                    deliveryFeeBeforeDiscounts = readDouble(),
                )
            }

            // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
            // contract asks.
            override fun newArray(size: Int): Array<OrderResponse?> = arrayOfNulls(size)
        }
    }
}
