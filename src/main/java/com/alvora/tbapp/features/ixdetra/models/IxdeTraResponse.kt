package com.alvora.tbapp.features.ixdetra.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Holds data for marketing banner API.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class IxdeTraResponse(
    @JsonProperty("MarketingBanners")
    var banners: List<IxdeTra> = listOf(),

    @JsonIgnore
    var position: Int = 0

) : Parcelable {
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IxdeTraResponse> {
            override fun createFromParcel(parcel: Parcel): IxdeTraResponse {
                // Banner count, followed by each banner written in place
                val size = parcel.readInt()
                val banners = ArrayList<IxdeTra>(size)
                var i = 0
                while (i != size) {
                    banners.add(IxdeTra.CREATOR.createFromParcel(parcel))
                    i++
                }
                // position is read only after all banners because it is written last. It survives
                // parcelling even though JSON ignores it.
                return IxdeTraResponse(banners, parcel.readInt())
            }

            override fun newArray(size: Int): Array<IxdeTraResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Banners are written inline with no type marker, so the reader must call
     * IxdeTra.CREATOR directly rather than a generic list reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(banners.size)
        for (banner in banners) {
            banner.writeToParcel(dest, flags)
        }
        dest.writeInt(position)
    }
}
