/*
 * Holds a discount's value, remark, delivery charge value type and minimum price, mapped from JSON
 * keys and passed between components as a Parcelable. writeToParcel writes the four fields in
 * declaration order, and CREATOR reads them back in that same order.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the other models here, these annotations sit on the constructor parameters, and the first
 * three JSON keys start with a capital letter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Discount(
    @JsonProperty("Value")
    var value: Double = 0.0,
    @JsonProperty("Remark")
    var remark: String = "",
    @JsonProperty("DeliveryChargeValueType")
    var deliveryChargeValueType: Int = 0,
    @JsonProperty("minimumPriceForDiscount")
    var minimumPriceForDiscount: Double = 0.0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeDouble(value)
            writeString(remark)
            writeInt(deliveryChargeValueType)
            writeDouble(minimumPriceForDiscount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = object :
            Parcelable.Creator<Discount> {
            override fun createFromParcel(source: Parcel) = Discount(
                value = source.readDouble(),
                remark = source.readString()!!,
                deliveryChargeValueType = source.readInt(),
                minimumPriceForDiscount = source.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<Discount>(size)
        }
    }
}
