/*
 * Describes one delivery rule read from JSON: its fees, minimum order, active flag and kind. It
 * also carries UI state that Jackson ignores but that still travels through the parcel. It extends
 * DeliveryRuleBase, overriding minimumOrder, isActiveNow, isSelected, isOrderTypeShown and
 * orderTime. writeToParcel and CREATOR walk the eleven fields in one fixed order, so adding or
 * reordering a field needs the same change in both.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.orderoptions.models.OrderTime

import delivery.rules.DeliveryRuleBase

/**
 * Missing keys take the defaults, so a rule without a type becomes Asap and one without an id gets
 * -1; the three JsonIgnore fields are never read from or written to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryRulesItem(
    @field:JsonProperty("deliveryFee")
    val deliveryFee: Double = 0.0,
    @field:JsonProperty("minimumOrderForDeliveryFeeDiscount")
    val minimumOrderForDeliveryFeeDiscount: Double = 0.0,
    @field:JsonProperty("deliveryFeeAfterDiscount")
    val deliveryFeeAfterDiscount: Double = 0.0,
    @field:JsonProperty("deliveryFeeBeforeDiscount")
    val deliveryFeeBeforeDiscount: Double = 0.0,
    @field:JsonProperty("minimumOrder")
    override val minimumOrder: Double = 0.0,
    @field:JsonProperty("id")
    val id: Int = -1,
    @field:JsonProperty("isActiveNow")
    override val isActiveNow: Boolean = false,
    @field:JsonProperty("type")
    val type: DeliveryRuleType = DeliveryRuleType.Asap,
    @field:JsonIgnore
    override var isSelected: Boolean = false,
    @field:JsonIgnore
    override var isOrderTypeShown: Boolean = false,
    @field:JsonIgnore
    override var orderTime: OrderTime? = null
) : DeliveryRuleBase(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeDouble(deliveryFee)
            writeDouble(minimumOrderForDeliveryFeeDiscount)
            writeDouble(deliveryFeeAfterDiscount)
            writeDouble(deliveryFeeBeforeDiscount)
            writeDouble(minimumOrder)
            writeInt(id)
            // Booleans are stored as 1 or 0 ints, and the reader treats any nonzero value as true.
            writeInt(if (isActiveNow) 1 else 0)
            // The enum is stored by its constant name, not its value property, so reading depends
            // on valueOf finding that exact name.
            writeString(type.name)
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isOrderTypeShown) 1 else 0)
            // orderTime may be null; writeParcelable records the null and readParcelable returns
            // null for it.
            writeParcelable(orderTime, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryRulesItem> = object :
            Parcelable.Creator<DeliveryRulesItem> {
            override fun createFromParcel(source: Parcel): DeliveryRulesItem {
                val deliveryFee = source.readDouble()
                val forDiscount = source.readDouble()
                val afterDiscount = source.readDouble()
                val beforeDiscount = source.readDouble()
                val minimumOrder = source.readDouble()
                val id = source.readInt()
                val isActiveNow = source.readInt() != 0
                // valueOf throws IllegalArgumentException if the stored name matches no constant,
                // and the !! throws if the string is null; writeToParcel always writes a non-null
                // name here.
                val type = DeliveryRuleType.valueOf(source.readString()!!)
                val isSelected = source.readInt() != 0
                val isOrderTypeShown = source.readInt() != 0
                // This class's class loader is used to locate the OrderTime class while
                // unparceling the nested object.
                val orderTime = source.readParcelable<OrderTime>(DeliveryRulesItem::class.java.classLoader)
                return DeliveryRulesItem(
                    deliveryFee = deliveryFee,
                    minimumOrderForDeliveryFeeDiscount = forDiscount,
                    deliveryFeeAfterDiscount = afterDiscount,
                    deliveryFeeBeforeDiscount = beforeDiscount,
                    minimumOrder = minimumOrder,
                    id = id,
                    isActiveNow = isActiveNow,
                    type = type,
                    isSelected = isSelected,
                    isOrderTypeShown = isOrderTypeShown,
                    orderTime = orderTime
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DeliveryRulesItem>(size)
        }
    }

}
