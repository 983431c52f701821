/*
 * Holds a payment request's id, sum and status, bound to the JSON keys "Id", "Sum" and "Status"
 * with unknown keys ignored. When written out, null or empty values are left out under NON_EMPTY.
 * The three fields are parcelled in order, with a presence flag ahead of the nullable sum.
 */
package com.alvora.tbapp.features.mobilepayment.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentRequest(
    @param:JsonProperty(value = "Id") var id: String? = "",
    @param:JsonProperty(value = "Sum") var sum: Double?,
    @param:JsonProperty(value = "Status") var status: String? = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.run {
            writeString(id)
            sum?.also {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            writeString(status)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentRequest> = object : Parcelable.Creator<PaymentRequest> {
            override fun createFromParcel(parcel: Parcel) = PaymentRequest(
                id = parcel.readString(),
                sum = if (parcel.readInt() == 0) null else parcel.readDouble(),
                status = parcel.readString()
            )

            override fun newArray(i: Int) = arrayOfNulls<PaymentRequest>(i)
        }
    }
}
