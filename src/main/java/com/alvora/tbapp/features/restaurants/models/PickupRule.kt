/*
 * Holds a pickup rule's minimum order, active flag and pickup time in minutes as read from JSON.
 * It also holds selection, display and chosen OrderTime state, which override DeliveryRuleBase
 * members. Jackson ignores those three client-side fields, but writeToParcel stores all six
 * fields, so that state survives a trip through a Parcel. The parcel constructor must read the
 * fields in exactly the order writeToParcel writes them.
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

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PickupRule(
    @field:JsonProperty("minimumOrder") override val minimumOrder: Double = 0.0,
    @field:JsonProperty("isActiveNow") override val isActiveNow: Boolean = false,
    @field:JsonProperty("timeToPickupInMinutes") val timeToPickupInMinutes: Int = 0,
    @field:JsonIgnore override var isSelected: Boolean = false,
    @field:JsonIgnore override var isOrderTypeShown: Boolean = false,
    @field:JsonIgnore override var orderTime: OrderTime? = null
) : DeliveryRuleBase(), Parcelable {

    companion object CREATOR : Parcelable.Creator<PickupRule> {
        override fun createFromParcel(parcel: Parcel): PickupRule {
            return PickupRule(parcel)
        }

        override fun newArray(size: Int): Array<PickupRule?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable<OrderTime>(PickupRule::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(minimumOrder)
        parcel.writeInt(if (isActiveNow) { 1 } else { 0 })
        parcel.writeInt(timeToPickupInMinutes)
        parcel.writeInt(if (isSelected) { 1 } else { 0 })
        parcel.writeInt(if (isOrderTypeShown) { 1 } else { 0 })
        parcel.writeParcelable(orderTime, flags)
    }

    override fun describeContents(): Int = 0
}
