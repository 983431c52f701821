package com.alvora.tbapp.features.restaurants.models.restaurant.delivery

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Contains details about pooled deliveries (if exists)
 *
 *
 * @property remainingSumUntilPool                - the sum remaining to be collected for the pool
 * @property poolSum                              - the sum that has been collected in this pool
 * @property isOverPoolMin                        - Tells if we have collected enough for this pool
 * @property addressInPoolTime                    - Tells if the site is in pool time
 * @property estimatedNumberOfOrdersInPoolOrder   - The estimated number of orders in the pool order
 * @property minimumForPooledOrder                - Tells the minimum sum for opening a pool with this restaurant
 * @property pooledDeliveryTime                   - Holds next pool delivery time, if exists
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PooledDeliveryDetails(

    @JsonProperty("RemainingSumUntilPool")
    var remainingSumUntilPool: Double = 0.0,

    @JsonProperty("PoolSum")
    var poolSum: Double = 0.0,

    @JsonProperty("IsOverPoolMin")
    var isOverPoolMin: Boolean = false,

    @JsonProperty("AddressInPoolTime")
    var addressInPoolTime: Boolean = false,

    @JsonProperty("EstimatedNumberOfOrdersInPoolOrder")
    var estimatedNumberOfOrdersInPoolOrder: Int = 0,

    @JsonProperty("MinimumForPooledOrder")
    var minimumForPooledOrder: Double = 0.0,

    @JsonIgnore
    var pooledDeliveryTime: String = ""

) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so adding, removing or reordering a field must change both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(remainingSumUntilPool)
            writeDouble(poolSum)
            // Booleans travel as the ints 1 or 0 and are read back with != 0.
            writeInt(if (isOverPoolMin) 1 else 0)
            writeInt(if (addressInPoolTime) 1 else 0)
            writeInt(estimatedNumberOfOrdersInPoolOrder)
            writeDouble(minimumForPooledOrder)
            // @JsonIgnore keeps this field out of JSON, so parceling is what carries it. It is
            // non-null, which the !! in createFromParcel relies on.
            writeString(pooledDeliveryTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PooledDeliveryDetails> {
        override fun createFromParcel(parcel: Parcel): PooledDeliveryDetails {
            // Arguments are read in write order: two doubles, two flags, the order count, the
            // minimum, then the delivery time.
            return PooledDeliveryDetails(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PooledDeliveryDetails?> {
            return arrayOfNulls(size)
        }
    }
}
