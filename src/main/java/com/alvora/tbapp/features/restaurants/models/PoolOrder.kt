/*
 * Holds a pooled order's status from JSON: whether the pool passed its minimum, the sum still
 * missing, an estimated order count, the pool sum and the minimum. Jackson fills it and ignores
 * unknown fields, and hand-written Parcelable code carries it between components. writeToParcel
 * and PoolOrderCreator must keep the same five fields in one order.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PoolOrder(

    @JsonProperty("isOverPoolMin")
    val isOverPoolMin: Boolean = false,

    @JsonProperty("remainingSumToMinimumOrder")
    val remainingSumToMinimumOrder: Double = 0.0,

    @JsonProperty("estimatedNumberOfOrdersSubmitted")
    val estimatedNumberOfOrdersSubmitted: Int = 0,

    @JsonProperty("poolSum")
    val poolSum: Double = 0.0,
    var minimumOrderForPooled: Double = 0.toDouble()

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag travels as an int, 1 or 0, and the creator reads any nonzero value back as
        // true.
        parcel.writeInt(if (isOverPoolMin) 1 else 0)
        parcel.writeDouble(remainingSumToMinimumOrder)
        parcel.writeInt(estimatedNumberOfOrdersSubmitted)
        parcel.writeDouble(poolSum)
        parcel.writeDouble(minimumOrderForPooled)
    }

    companion object {
        @JvmField
        val CREATOR = PoolOrderCreator()
    }

    class PoolOrderCreator : Parcelable.Creator<PoolOrder> {
        override fun createFromParcel(parcel: Parcel): PoolOrder {
            // Reads the fields in exactly the write order; any mismatch would shift every later
            // value.
            return PoolOrder(
                isOverPoolMin = parcel.readInt() != 0,
                remainingSumToMinimumOrder = parcel.readDouble(),
                estimatedNumberOfOrdersSubmitted = parcel.readInt(),
                poolSum = parcel.readDouble(),
                minimumOrderForPooled = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PoolOrder?> {
            return arrayOfNulls(size)
        }
    }
}
