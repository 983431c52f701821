package com.alvora.tbapp.features.order.post.orderconfirmation.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.order.post.orderconfirmation.modules.network.OrderSuccessAddress

/**
 * UserAddressDetails Stable class representing all data needed to display the address details
 *
 * @property fullAddressName String? - full address attributes
 * @property addressCityName String? - an address city name
 * @property addressPhone String? - address phone
 * @property addressComments String? - address comments
 * @property isCompany Boolean - if the address is company address
 * @property addressLatitude Double - address latitude
 * @property addressLongitude Double - address longitude
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserAddressDetails(
    var fullAddressName: String? = "",
    var addressCityName: String? = "",
    var addressPhone: String? = "",
    var addressComments: String? = "",
    var isCompany: Boolean = false,
    var addressLatitude: Double = 0.toDouble(),
    var addressLongitude: Double = 0.toDouble()
) : Parcelable {

    /**
     * Creates a UserAddressDetails from a [UserAddress]
     * @param address UserAddress
     */
    constructor(address: UserAddress) : this() {
        // Only the address fields are copied. isCompany is not set here, so it keeps its default
        // of false.
        fullAddressName = address.addressString
        addressCityName = address.cityName
        addressPhone = address.phone1
        addressComments = address.comments
        addressLatitude = address.addressLat
        addressLongitude = address.addressLong
    }

    /**
     * Creates a UserAddressDetails from an [OrderSuccessAddress]; a null address keeps the defaults
     * @param address OrderSuccessAddress?
     */
    constructor(address: OrderSuccessAddress?) : this() {
        // A null address leaves every field at its default: empty strings and 0.0 for both
        // coordinates.
        if (address != null) {
            // Builds "street house, city". For example, "Main", "5", "Town" gives "Main 5, Town".
            // If all three parts are empty, the result is " , ", not an empty string.
            fullAddressName = "${address.streetName} ${address.houseNumber}, ${address.cityName}"
            addressCityName = address.cityName
            addressLatitude = address.location.latitude
            addressLongitude = address.location.longitude
            addressPhone = address.cellular
            addressComments = address.comments
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled by the Parcelable.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel. Any nullable string can
        // be written as null here and will be read back as null.
        dest.writeString(fullAddressName)
        dest.writeString(addressCityName)
        dest.writeString(addressPhone)
        dest.writeString(addressComments)
        // The Boolean is stored as an Int, 1 or 0, and read back as true for any non-zero value.
        dest.writeInt(if (isCompany) 1 else 0)
        dest.writeDouble(addressLatitude)
        dest.writeDouble(addressLongitude)
    }

    /**
     * Holds the [Parcelable.Creator] for [UserAddressDetails]
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddressDetails> = UserAddressDetailsCreator()
    }

    /**
     * An inner static class implementing [Parcelable.Creator]. This basically holds the static logic
     * to create the [UserAddressDetails] from a [Parcel]
     */
    class UserAddressDetailsCreator : Parcelable.Creator<UserAddressDetails> {

        /**
         * Create a new instance of the Parcelable class, instantiating it from the given Parcel whose data had previously been written by [Parcelable.writeToParcel]
         *
         * @param parcel The Parcel to read the object's data from
         * @return a new instance of the Parcelable class
         */
        override fun createFromParcel(parcel: Parcel): UserAddressDetails {
            // Arguments are read in exactly the order writeToParcel wrote them. Reading strings as
            // nullable lets a null written by writeToParcel come back without an exception.
            return UserAddressDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array
         * @return Returns an array of the Parcelable class, with every entry initialized to null
         */
        override fun newArray(size: Int): Array<UserAddressDetails?> {
            return arrayOfNulls(size)
        }
    }
}
