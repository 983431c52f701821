/*
 * Holds an available credit amount, an enabled flag and optional nested settings. Jackson maps it
 * from JSON, and it travels between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: a double, an int for the flag, then an
 * int presence marker followed by the settings only when they exist.
 */
package com.alvora.tbapp.features.billing.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.auto_credit.models.AlvoraCreditSettings

/**
 * NON_EMPTY leaves a null alvoraCreditSettings out of serialized JSON. On reading, unknown keys
 * are ignored and missing ones take the defaults.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class AlvoraCreditConversion(
    @JsonProperty("AvailableAmount") val availableAmount: Double = 0.0,
    @JsonProperty("IsEnabled") val isEnabled: Boolean = false,
    @JsonProperty("alvoraCreditSettings") val alvoraCreditSettings: AlvoraCreditSettings? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(availableAmount)
        writeInt(if (isEnabled) 1 else 0)
        // A marker of 1 or 0 comes before the nested settings so the reader knows whether to hand
        // off to AlvoraCreditSettings.CREATOR. With null settings the method writes only the 0.
        if (alvoraCreditSettings != null) {
            writeInt(1)
            alvoraCreditSettings.writeToParcel(this, flags)
        } else writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlvoraCreditConversion> {

            override fun createFromParcel(parcel: Parcel): AlvoraCreditConversion {
                // Reads fields in the order writeToParcel wrote them, and any nonzero flag int
                // becomes true for isEnabled.
                return AlvoraCreditConversion(
                    parcel.readDouble(),
                    parcel.readInt().run { this != 0 },
                    parcel.readInt().run {
                        // The nested creator is called only when the marker is nonzero; a 0 marker
                        // yields null settings and nothing more is read.
                        if (this != 0) AlvoraCreditSettings.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    }
                )
            }

            override fun newArray(size: Int): Array<AlvoraCreditConversion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
