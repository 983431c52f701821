/*
 * Describes one dish line of a past order. Jackson fills it from json whose dish fields may use
 * either of two names, and it moves between Android components as a Parcelable. writeToParcel and
 * DishCreator mirror each other field by field, so their order must stay identical.
 */
package com.alvora.tbapp.features.orderhistory.models.general

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class OrderHistoryDish(
    // the dish id arrives either as "DishId" or as "ID"
    @JsonAlias("DishId", "ID")
    val dishId: Int = -1,
    @JsonProperty("OrderId") val orderId: Int = -1,
    @JsonProperty("UserId") val userId: Int = -1,
    @JsonProperty("DishName") val dishName: String = "",
    @JsonProperty("DishPrice") val dishPriceString: String = "",
    @JsonAlias("DishPriceDecimal", "TotalDishViewPrice")
    val dishPriceDecimal: Double = 0.0,
    @JsonAlias("DishCount", "Quantity")
    val dishCount: Int = 0,
    @field:JsonIgnore
    var dishUnavailable: Boolean = false
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dishId)
        dest.writeInt(orderId)
        dest.writeInt(userId)
        dest.writeString(dishName)
        dest.writeString(dishPriceString)
        dest.writeDouble(dishPriceDecimal)
        dest.writeInt(dishCount)
        // dishUnavailable is left out of json by @field:JsonIgnore but is still parcelled, as 1
        // for true or 0 for false; createFromParcel turns any non-zero Int back into true.
        dest.writeInt(if(dishUnavailable) 1 else 0)
    }

    class DishCreator: Parcelable.Creator<OrderHistoryDish> {
        override fun createFromParcel(parcel: Parcel): OrderHistoryDish  = with (parcel) {
            // Reads three Ints, two Strings, a Double, an Int and the flag Int in writeToParcel's
            // order; each !! throws if a string slot held null.
            OrderHistoryDish(
                readInt(),
                readInt(),
                readInt(),
                readString()!!,
                readString()!!,
                readDouble(),
                readInt(),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderHistoryDish?> = arrayOfNulls(size)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistoryDish> = DishCreator()
    }
}
