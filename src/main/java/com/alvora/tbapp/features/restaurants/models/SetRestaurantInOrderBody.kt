/*
 * Carries the chosen delivery rule, delivery route, restaurant id and cart identifier, bound to
 * JSON keys by Jackson and passed between Android components as a Parcelable. The two enums go
 * into the parcel as their constant names and come back through valueOf, so the creator must read
 * the four values in the same order writeToParcel writes them.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class SetRestaurantInOrderBody(
        @JsonProperty("deliveryRuleType") var deliveryRuleType: DeliveryRuleType,
        @JsonProperty("deliveryMethod") var deliveryMethod: SelectedRoute,
        @JsonProperty("resId") var resId: Int = -1,
        @JsonProperty("shoppingCartGuid") var shoppingCartGuid: String = ""): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryRuleType.name)
        dest.writeString(deliveryMethod.name)
        dest.writeInt(resId)
        dest.writeString(shoppingCartGuid)
    }

    class SetRestaurantInOrderBodyCreator : Parcelable.Creator<SetRestaurantInOrderBody> {
        /**
         * A name that matches no constant makes valueOf throw, and a null string fails the
         * non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = SetRestaurantInOrderBody(
                deliveryRuleType = DeliveryRuleType.valueOf(parcel.readString()!!),
                deliveryMethod = SelectedRoute.valueOf(parcel.readString()!!),
                resId = parcel.readInt(),
                shoppingCartGuid = parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<SetRestaurantInOrderBody>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetRestaurantInOrderBody> = SetRestaurantInOrderBodyCreator()
    }
}
