/*
 * Wraps an optional shopping cart from the shoppingCart JSON key and parcels it behind a presence
 * flag, so a missing cart survives the round trip as null.
 */
package com.alvora.tbapp.features.shoppingcart.models.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves a null shoppingCart out when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DishListShoppingCartResponse(
    @JsonProperty("shoppingCart")
    val shoppingCart: DishListShoppingCart? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = DishListShoppingCartResponseCreator()
    }

    class DishListShoppingCartResponseCreator : Parcelable.Creator<DishListShoppingCartResponse> {
        override fun createFromParcel(parcel: Parcel): DishListShoppingCartResponse {
            // A leading 0 means no cart follows. Any other value makes the creator read the cart
            // that comes next.
            return DishListShoppingCartResponse(
                shoppingCart = if (parcel.readInt() == 0) null
                else DishListShoppingCart.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DishListShoppingCartResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Writes 1 and then the cart, or only 0 when it is null, so the reader knows whether
            // cart fields follow.
            shoppingCart.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }
    }
}
