/*
 * Holds the auto-credit rules of a card's credit conversion: whether a low-balance threshold
 * applies and its value, whether manual loading and switching the automatic option off are
 * allowed, and the subscription state. Jackson maps it from JSON keys, some of which differ from
 * the property names, and skips unknown keys. The hand-written Parcelable code lets it travel in a
 * Parcel. writeToParcel and CREATOR must read and write the same fields in the same order.
 */
package com.alvora.tbapp.features.auto_credit.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AlvoraCreditSettings(
    /**
     * Has low limit to execute auto credit
     */
    @JsonProperty("jalroTecHasLimit")
    val hasLimit: Boolean,
    /**
     * Low limit value below which the auto credit will be activated
     */
    @JsonProperty("jalroTecLimitValue")
    val limitValue: Double,
    /**
     * Can load credit manually
     */
    @JsonProperty("isManualLoadAllowed")
    val isManualLoadAllowed: Boolean,
    /**
     * Can disable automatic credit option
     */
    @JsonProperty("disableJalroTecOption")
    val disableJalroTecOption: Boolean,
    /**
     * Whether auto credit is enabled
     */
    @JsonProperty("jalroTecSubscribed")
    val jalroTecSubscribed: Boolean
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here must match the constructor arguments read in createFromParcel, or values land in
     * the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false; reading treats any non-zero
        // value as true.
        dest.writeInt(if (hasLimit) 1 else 0)
        dest.writeDouble(limitValue)
        dest.writeInt(if (isManualLoadAllowed) 1 else 0)
        dest.writeInt(if (disableJalroTecOption) 1 else 0)
        dest.writeInt(if (jalroTecSubscribed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlvoraCreditSettings> = object : Parcelable.Creator<AlvoraCreditSettings> {
            override fun createFromParcel(parcel: Parcel): AlvoraCreditSettings {
                // Reads in the write order: hasLimit, limitValue, isManualLoadAllowed,
                // disableJalroTecOption, jalroTecSubscribed.
                return (AlvoraCreditSettings(
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                ))
            }

            // Returns a null-filled array of the requested size, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<AlvoraCreditSettings?> {
                return (arrayOfNulls(size))
            }
        }
    }
}
