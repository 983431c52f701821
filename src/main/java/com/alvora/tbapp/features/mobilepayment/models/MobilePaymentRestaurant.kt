/*
 * Models a restaurant entry read from JSON by Jackson, which maps the capitalized keys to
 * properties and ignores unknown keys, and lets the entry pass between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * id, three strings, a presence flag and optional distance, the distance string, then a feature
 * count followed by one name per feature.
 */
package com.alvora.tbapp.features.mobilepayment.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MobilePaymentRestaurant(
    @param:JsonProperty(value = "ResId") var id: Int,
    @param:JsonProperty(value = "ResName") var name: String? = "",
    @param:JsonProperty(value = "ResLogoUrl") var logoUrl: String? = "",
    @param:JsonProperty(value = "ResAddressStr") var addressString: String? = "",
    @param:JsonProperty(value = "ResDistanceFromLocation") var distanceFromCurrentLocation: Double?,
    @param:JsonProperty(value = "ResDistanceFromLocationStr") var distanceFromCurrentLocationString: String? = "",
    @param:JsonProperty(value = "EnabledFeatures") var enabledFeatures: List<EnabledFeatures> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.run {
            writeInt(id)
            writeString(name)
            writeString(logoUrl)
            writeString(addressString)

            // A 0/1 flag comes before the nullable distance so the reader knows whether a double
            // follows, e.g. null writes only 0, while 2.5 writes 1 then 2.5.
            distanceFromCurrentLocation?.also {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            writeString(distanceFromCurrentLocationString)

            // The count goes first so createFromParcel knows how many names to read; an empty list
            // writes just 0.
            writeInt(enabledFeatures.size)
            enabledFeatures.forEach {
                writeString(it.name)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobilePaymentRestaurant> = object : Parcelable.Creator<MobilePaymentRestaurant> {

            override fun createFromParcel(parcel: Parcel): MobilePaymentRestaurant {

                // Reads values back in exactly the order writeToParcel wrote them, since a Parcel
                // stores no field names.
                return MobilePaymentRestaurant(
                    id = parcel.readInt(),
                    name = parcel.readString(),
                    logoUrl = parcel.readString(),
                    addressString = parcel.readString(),
                    distanceFromCurrentLocation = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    },
                    distanceFromCurrentLocationString = parcel.readString(),
                    enabledFeatures = parcel.readInt().let {
                        val list = ArrayList<EnabledFeatures>(it)
                        for (i in 0 until it) {
                            // Each stored name must match an EnabledFeatures constant; a null
                            // string throws at !! and an unknown name makes valueOf throw
                            // IllegalArgumentException.
                            list.add(parcel.readString()!!.run {
                                EnabledFeatures.valueOf(this)
                            })
                        }
                        list
                    }
                )
            }

            override fun newArray(size: Int): Array<MobilePaymentRestaurant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
