/*
 * Carries a billing line whose type is text rather than an integer code, with JSON and Parcel
 * handling like BillingLine.
 */
package com.alvora.tbapp.features.shoppingcart.models.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored, and NON_EMPTY omits an empty type string when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DishListBillingLine(
    @JsonProperty("Type")
    var type: String = "",
    @JsonProperty("Amount")
    var amount: Double = 0.0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = DishListBillingLineCreator()
    }

    class DishListBillingLineCreator : Parcelable.Creator<DishListBillingLine> {
        override fun createFromParcel(parcel: Parcel): DishListBillingLine {
            // Reads the type string and then the amount, matching writeToParcel. The !! relies on
            // type being non-null when written.
            return DishListBillingLine(
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DishListBillingLine?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The parcel holds no tags or separators, so this order is the only thing that tells the
     * reader which value is which.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            writeDouble(amount)
        }
    }
}
