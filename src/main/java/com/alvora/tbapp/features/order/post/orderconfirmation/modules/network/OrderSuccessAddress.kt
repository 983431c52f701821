package com.alvora.tbapp.features.order.post.orderconfirmation.modules.network

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.restaurants.models.location.GeoPoint

/**
 * OrderSuccessAddress Stable class representing the address of an order.
 *
 * @property addressId Int
 * @property cityName String
 * @property streetName String
 * @property houseNumber String
 * @property comments String
 * @property cellular String
 * @property location GeoPoint
 * @property addressCompanyId Int
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderSuccessAddress(
    @JsonProperty("addressId") var addressId: Int = -1,
    @JsonProperty("cityName") var cityName: String = "",
    @JsonProperty("streetName") var streetName: String = "",
    @JsonProperty("houseNumber") var houseNumber: String = "",
    @JsonProperty("comments") var comments: String = "",
    @JsonProperty("cellular") var cellular: String = "",
    @JsonProperty("location") var location: GeoPoint = GeoPoint(),
    @JsonProperty("addressCompanyId") var addressCompanyId: Int = -1
) : Parcelable {

        /**
         * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation.
         *
         * @return a bitmask indicating the set of special object types marshaled by the Parcelable.
         */
        override fun describeContents(): Int {
            // 0 means the parcel holds no file descriptors.
            return 0
        }

        /**
         * Flatten this object in to a Parcel
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                // This order (id, five strings, location, company id) must stay in step with
                // createFromParcel. A reordering would shift every later field.
                writeInt(addressId)
                writeString(cityName)
                writeString(streetName)
                writeString(houseNumber)
                writeString(comments)
                writeString(cellular)
                // The location is written inline, with no class marker. It is read back at this
                // exact position by GeoPoint.CREATOR, so anything GeoPoint writes becomes part of
                // this layout.
                location.writeToParcel(this, flags)
                // This is read after GeoPoint's fields, so a change to what GeoPoint writes moves
                // where this value sits.
                writeInt(addressCompanyId)
            }
        }

        /**
         * Holds the [Parcelable.Creator] for [OrderSuccessAddress]
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderSuccessAddress> = OrderSuccessAddressCreator()
        }

        /**
         * An inner static class implementing [Parcelable.Creator]. This basically holds the static logic
         * to create the [OrderSuccessAddress] from a [Parcel]
         */
        class OrderSuccessAddressCreator : Parcelable.Creator<OrderSuccessAddress> {

            /**
             * Create a new instance of the Parcelable class, instantiating it from the given Parcel whose data had previously been written by [Parcelable.writeToParcel]
             *
             * @param parcel The Parcel to read the object's data from
             * @return a new instance of the Parcelable class
             */
            override fun createFromParcel(parcel: Parcel): OrderSuccessAddress {
                // The writer only writes non-null Strings. A null string in the parcel would make
                // the !! throw instead of yielding an empty default.
                return OrderSuccessAddress(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    GeoPoint.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            /**
             * Create a new array of the Parcelable class.
             *
             * @param size Size of the array
             * @return Returns an array of the Parcelable class, with every entry initialized to null
             */
            override fun newArray(size: Int): Array<OrderSuccessAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
