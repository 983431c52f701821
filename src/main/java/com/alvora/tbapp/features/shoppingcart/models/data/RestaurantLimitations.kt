/*
 * Holds a restaurant's minimum order amounts for delivery and pickup, each as a number and a
 * display string, read from JSON by Jackson and passed between Android components as a Parcelable.
 * writeToParcel and the creator must keep the same field order: each nullable Double is preceded
 * by an int flag, and its string follows it.
 */
package com.alvora.tbapp.features.shoppingcart.models.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on reading; when written, nulls and empty strings are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RestaurantLimitations(

    @JsonProperty("DeliveryMinOrder")
    var deliveryMinOrder: Double? = 0.0,

    @JsonProperty("DeliveryMinOrderStr")
    var deliveryMinOrderStr: String? = "",

    @JsonProperty("PickUpMinOrder")
    var pickUpMinOrder: Double? = 0.0,

    @JsonProperty("PickUpMinOrderStr")
    var pickUpMinOrderStr: String? = ""

) : Parcelable {

    class RestaurantLimitationsCreator : Parcelable.Creator<RestaurantLimitations> {
        override fun createFromParcel(parcel: Parcel): RestaurantLimitations {
            // Reads back in the order writeToParcel wrote: flag, optional double, string, twice
            // over; reordering either side shifts every later read.
            return RestaurantLimitations(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestaurantLimitations?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantLimitations> = RestaurantLimitationsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel has no null double, so a 0 flag marks null and a 1 flag comes before the value;
        // e.g. 15.0 writes 1 then 15.0.
        if (deliveryMinOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(deliveryMinOrder!!)
        }
        dest.writeString(deliveryMinOrderStr)
        if (pickUpMinOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(pickUpMinOrder!!)
        }
        dest.writeString(pickUpMinOrderStr)
    }
}
