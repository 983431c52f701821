/*
 * Carries two push-notification switches that Jackson maps from snake_case JSON keys and that
 * Android passes between components as a Parcelable through CREATOR.
 */
package com.alvora.tbapp.features.settings.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PushPreferences(

        @JsonProperty("switch_push_marketing")
        var isSwitchPushMarketing: Boolean,
        @JsonProperty("switch_push_transaction")
        var isSwitchPushTransaction: Boolean
): Parcelable {

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by that name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PushPreferences> = PushPreferencesCreator()
    }


    override fun describeContents(): Int {
        return 0
    }
    /**
     * Each Boolean is written as the int 1 or 0, and the order must match the reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSwitchPushMarketing) 1 else 0)
        parcel.writeInt(if (isSwitchPushTransaction) 1 else 0)
    }
    class PushPreferencesCreator : Parcelable.Creator<PushPreferences> {
        override fun createFromParcel(parcel: Parcel): PushPreferences {
            // Kotlin evaluates the arguments left to right, so the first int becomes the marketing
            // switch; any nonzero value reads as true.
            return PushPreferences(parcel.readInt() != 0,parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PushPreferences?> {
            return arrayOfNulls(size)
        }
    }
}
