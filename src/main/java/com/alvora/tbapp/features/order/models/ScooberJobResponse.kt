/*
 * Holds a tracker URL and a status string that can be read from JSON and passed between Android
 * components as a Parcelable. writeToParcel writes the two strings and createFromParcel reads them
 * back in the same order, so the two methods must change together.
 */
package com.alvora.tbapp.features.order.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ScooberJobResponse(
    val trackerUrl: String = "",
    val status: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScooberJobResponse> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ScooberJobResponse> {
        /**
         * The !! on each read throws if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): ScooberJobResponse {
            return ScooberJobResponse(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ScooberJobResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackerUrl)
        dest.writeString(status)
    }
}
