/*
 * Pairs the dishes to submit with their billing lines, bound to the dishToSubmitList and
 * billingLines JSON keys. In a Parcel each list is written as a count followed by that many items,
 * dishes before billing lines, and the creator reads them back in that same order. Each item is
 * written and read by its own writeToParcel and CREATOR, so a change to either element's format
 * must stay symmetric.
 */
package com.alvora.tbapp.features.shoppingcart.models.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.dish.models.Dish

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DishListShoppingCart(
    @JsonProperty("dishToSubmitList")
    var dishes: List<Dish> = listOf(),

    @JsonProperty("billingLines")
    var billingLines: List<DishListBillingLine> = listOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = DishListShoppingCartCreator()
    }

    class DishListShoppingCartCreator : Parcelable.Creator<DishListShoppingCart> {
        override fun createFromParcel(parcel: Parcel): DishListShoppingCart {
            // Each list is stored as its size followed by its items
            val dishCount = parcel.readInt()
            // Capacity is presized from the count, and the loop then reads exactly that many
            // dishes from the current parcel position.
            val dishes = ArrayList<Dish>(dishCount)
            for (i in 0 until dishCount) {
                dishes.add(Dish.CREATOR.createFromParcel(parcel))
            }
            // This count can only be read after every dish is consumed, because it follows the
            // last dish in the parcel.
            val billingLineCount = parcel.readInt()
            val billingLines = ArrayList<DishListBillingLine>(billingLineCount)
            for (i in 0 until billingLineCount) {
                billingLines.add(DishListBillingLine.CREATOR.createFromParcel(parcel))
            }
            return DishListShoppingCart(
                dishes = dishes,
                billingLines = billingLines
            )
        }

        override fun newArray(size: Int): Array<DishListShoppingCart?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // An empty list writes just 0, and the reader then skips its loop entirely.
            writeInt(dishes.size)
            for (dish in dishes) {
                dish.writeToParcel(this, flags)
            }
            writeInt(billingLines.size)
            for (billingLine in billingLines) {
                billingLine.writeToParcel(this, flags)
            }
        }
    }
}
