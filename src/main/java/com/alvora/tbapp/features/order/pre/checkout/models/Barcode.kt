/*
 * Holds one barcode voucher record: Jackson fills it from JSON keys such as "BarCodeNumber",
 * ignores unknown keys, and leaves out empty or null values when writing. As a Parcelable, it can
 * be passed between Android components. writeToParcel and CREATOR.createFromParcel must handle the
 * nine fields in the same order, because a Parcel stores values by position only.
 */
package com.alvora.tbapp.features.order.pre.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Barcode(
    @JsonProperty("BarCodeImgUrl") var barCodeImgUrl: String? = "",
    @JsonProperty("Vendor") var vendor: String = "",
    @JsonProperty("BarCodeNumber") var barCodeNumber: String? = "",
    @JsonProperty("ValidDate") var validDate: String? = "",
    @JsonProperty("Amount") var amount: String = "",
    @JsonProperty("UsedInBranchName") var UsedInBranchName: String = "",
    @JsonProperty("DateUsed") var dateUsed: String = "",
    @JsonProperty("Used") var used: Boolean = false,
    @JsonProperty("VoucherDateUsed") var VoucherDateUsed: String = "",
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Barcode> = object : Parcelable.Creator<Barcode> {
            // Reads values back in the exact order writeToParcel wrote them. Each !! throws if the
            // parcel holds null at that position where a non-null property is expected.
            override fun createFromParcel(source: Parcel): Barcode {
                return Barcode(
                    source.readString(),
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Barcode?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(barCodeImgUrl)
        dest.writeString(vendor)
        dest.writeString(barCodeNumber)
        dest.writeString(validDate)
        dest.writeString(amount)
        dest.writeString(UsedInBranchName)
        dest.writeString(dateUsed)
        // The Boolean is stored as 1 or 0, and createFromParcel turns it back with readInt() != 0.
        dest.writeInt(if (used) 1 else 0)
        dest.writeString(VoucherDateUsed)
    }
}
