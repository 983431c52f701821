/*
 * Carries a payment's entered sum, its PaymentState and an optional suggested amount through an
 * Android Parcel, written and read by hand. writeToParcel and createFromParcel must keep the same
 * order: sum, state name, presence flag, then the suggestion.
 */
package com.alvora.tbapp.features.payments.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentMetadata(
    var userInputSum: Double = 0.0,
    var paymentState: PaymentState = PaymentState.INACTIVE,
    var suggestion: Double? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(userInputSum)
        parcel.writeString(paymentState.name)
        // A presence flag comes first because writeDouble cannot carry null. A null suggestion
        // writes 0 alone, while 12.5 writes 1 and then 12.5. createFromParcel reads the double
        // only after a nonzero flag.
        suggestion.let { returnedSuggestion ->
            if (returnedSuggestion == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(returnedSuggestion)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentMetadata> {

        override fun createFromParcel(parcel: Parcel): PaymentMetadata =
            PaymentMetadata(
                parcel.readDouble(),
                PaymentState.valueOf(parcel.readString()!!),
                parcel.readInt().takeIf { notNullInt -> notNullInt != 0 }?.let {
                    parcel.readDouble()
                }
            )

        override fun newArray(size: Int): Array<PaymentMetadata?> = arrayOfNulls(size)
    }
}
