/*
 * Describes an order with its restaurant, transaction type, action state and optional review,
 * passed between Android components as a Parcelable. Both enums are written by name and restored
 * with valueOf, so a constant renamed between writing and reading makes valueOf throw
 * IllegalArgumentException.
 */
package com.alvora.tbapp.features.billing.models

import android.os.Parcel
import android.os.Parcelable

data class OrderData(
    val orderId: Int,
    val restaurantId: Int,
    val restaurantName: String,
    val transactionType: TransactionType,
    val actionState: OrderAction,
    val review: Review? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(orderId)
        writeInt(restaurantId)
        writeString(restaurantName)
        writeString(transactionType.name)
        writeString(actionState.name)
        // A 0 or 1 marker comes before the review so createFromParcel can tell whether a nested
        // Review follows.
        review.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderData> {
            // Reads in write order. The !! calls rely on the three strings never being null, which
            // their non-null property types ensure on the writing side.
            override fun createFromParcel(parcel: Parcel) = OrderData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                TransactionType.valueOf(parcel.readString()!!),
                OrderAction.valueOf(parcel.readString()!!),
                parcel.readInt().let {
                    if (it == 0) null else Review.CREATOR.createFromParcel(parcel)
                }
            )
            override fun newArray(size: Int): Array<OrderData?> = arrayOfNulls(size)
        }
    }
}
