/*
 * Holds one billing line that Jackson maps from JSON and that Android can pass between components
 * through a Parcel. The creator must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.alvora.tbapp.features.shoppingcart.models.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and NON_EMPTY leaves an empty caption out of serialized output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class BillingLine(
    @JsonProperty("Type")
    var type: Int = 0,
    @JsonProperty("Amount")
    var amount: Double = 0.0,
    @JsonProperty("Caption")
    var caption: String = "",
    @JsonProperty("IsImportantPaymentType")
    var isImportantPaymentType: Boolean = false,
    @JsonProperty("Index")
    var index: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = BillingLineCreator()
    }

    class BillingLineCreator : Parcelable.Creator<BillingLine> {
        override fun createFromParcel(parcel: Parcel): BillingLine {
            return with(parcel) {
                // Arguments follow the write order: type, amount, caption, flag, index. The !!
                // holds because caption is non-null and so is never written as null.
                BillingLine(
                    readInt(),
                    readDouble(),
                    readString()!!,
                    readInt() != 0,
                    readInt()
                )
            }
        }
        override fun newArray(size: Int): Array<BillingLine?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(type)
            writeDouble(amount)
            writeString(caption)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isImportantPaymentType) 1 else 0)
            writeInt(index)
        }
    }
}
