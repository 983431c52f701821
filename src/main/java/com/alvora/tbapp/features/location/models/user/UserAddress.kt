/*
 * Holds one delivery address as it is read from and written to JSON by Jackson, and passed between
 * Android components as a Parcelable. Jackson fills the constructor properties from the server's
 * field names, while the properties marked as ignored live only in the app, such as selection
 * state and distance. Equality and hashing look at only a few identifying fields, so the same
 * address matches even after its app-side state changes. writeToParcel and
 * UserAddressCreator.createFromParcel must handle the same properties in the same order, and
 * CREATOR lets Android rebuild the object from a Parcel.
 */
package com.alvora.tbapp.features.location.models.user

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When serializing, null and empty string values are left out, and unknown JSON fields are skipped
 * instead of failing. JsonAlias lets deserialization accept either listed name, such as "Latitude"
 * or "AddressLat" for addressLat. Fields missing from the JSON keep their constructor defaults, so
 * addressId stays -1 and the coordinates stay 0.0. incompleteAddress has no annotation, so Jackson
 * maps it by its own property name. primaryKey, lastUsed, distanceFromCurrentLocation,
 * googlePlaceId and isSelected are marked JsonIgnore.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserAddress(
    @field:JsonIgnore
    var primaryKey: String = "",

    @JsonAlias("AddressId", "ID")
    var addressId: Int = -1,

    @JsonProperty(value = "CityID")
    var cityId: Int = 0,

    @JsonProperty(value = "CityName")
    var cityName: String? = "",

    @JsonProperty(value = "StreetName")
    var streetName: String? = "",

    @JsonProperty(value = "StreetID")
    var streetID: Int = 0,

    @JsonProperty(value = "HouseNumber")
    var houseNumber: String? = "",

    @JsonAlias(value = ["AddressLat", "Latitude"])
    var addressLat: Double = 0.0,

    @JsonAlias(value = ["AddressLong", "Longitude"])
    var addressLong: Double = 0.0,

    @JsonProperty(value = "LocationName")
    var locationName: String? = "",

    @JsonProperty(value = "Phone_1")
    var phone1: String? = "",

    @JsonProperty(value = "IsCompanyAddress")
    var isCompanyAddress: Boolean = false,

    @JsonProperty(value = "Enterance")
    var entrance: String? = "",

    @JsonProperty(value = "Phone_2")
    var phone2: String? = "",

    @JsonProperty(value = "AddressCompanyId")
    var addressCompanyId: Int? = 0,

    @JsonProperty(value = "AddressStringWithBreak")
    var addressStringWithBreak: String? = "",

    @JsonProperty(value = "Comments")
    var comments: String? = "",

    @JsonProperty(value = "ApartementNumber")
    var apartmentNumber: String? = "",

    @JsonProperty(value = "RestaurantListByAddressURL")
    var restaurantListByAddressURL: String? = "",

    @JsonProperty(value = "AddressShortString")
    var addressShortString: String? = "",

    @JsonAlias(value = ["AddressString", "FormattedAddress"])
    var addressString: String? = "",

    @JsonProperty(value = "AddressDisplayName")
    var addressDisplayName: String? = "",

    @JsonProperty(value = "LocationType")
    var locationType: String? = "",

    @JsonProperty(value = "NameOnDoor")
    var nameOnDoor: String? = "",

    @JsonProperty(value = "ResDeliversToAddress")
    var resDeliversToAddress: Boolean = false,

    var incompleteAddress: Boolean = false,

    @JsonProperty(value = "IsBigCity")
    var isBigCity: Boolean = false,

    @JsonProperty(value = "Floor")
    var floor: String? = "",

    @JsonProperty(value = "AddressNumber")
    var addressNumber: Int = 0,

    @field:JsonIgnore
    var lastUsed: Boolean = false,

    @field:JsonIgnore
    var distanceFromCurrentLocation: Float? = null,

    @field:JsonIgnore
    var googlePlaceId: String = "",

    @field:JsonIgnore
    var isSelected: Boolean = false,
) : Parcelable {
    // Two addresses are equal when their key, city, street, house number and display name match
    override fun equals(other: Any?): Boolean {
        // A null argument or any other type fails the safe cast and returns false.
        val address = other as? UserAddress ?: return false
        // addressId, coordinates, phones, lastUsed and isSelected are not compared. Two copies
        // that differ only in addressId (say 3 and 8) or in isSelected are therefore equal, so a
        // list or set still finds an address after it is selected.
        return primaryKey == address.primaryKey &&
                cityId == address.cityId &&
                streetID == address.streetID &&
                houseNumber == address.houseNumber &&
                address.addressDisplayName == addressDisplayName
    }

    // Overriding replaces the data-class version; it hashes the fields equals compares, so equal
    // addresses share a hash code. Int arithmetic wraps on overflow.
    override fun hashCode(): Int {
        var result = primaryKey.hashCode()
        // For example, with a key hash h, cityId 5 and streetID 7, these two steps give 31 * (31h
        // + 5) + 7 = 961h + 162.
        result = 31 * result + cityId
        result = 31 * result + (streetID)
        // A null houseNumber or display name adds 0, matching equals, which treats two nulls as
        // equal.
        result = 31 * result + (houseNumber?.hashCode() ?: 0)
        result = 31 * result + (addressDisplayName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Spells out every constructor property in declaration order, including the app-only ones
        // that JSON leaves out.
        return "UserAddress(primaryKey=$primaryKey," +
                " addressId=$addressId, cityId=$cityId," +
                " cityName=$cityName, streetName=$streetName," +
                " streetID=$streetID, houseNumber=$houseNumber," +
                " addressLat=$addressLat, addressLong=$addressLong, locationName=$locationName," +
                " phone1=$phone1, isCompanyAddress=$isCompanyAddress, entrance=$entrance," +
                " phone2=$phone2, addressCompanyId=$addressCompanyId," +
                " addressStringWithBreak=$addressStringWithBreak, comments=$comments," +
                " apartmentNumber=$apartmentNumber," +
                " restaurantListByAddressURL=$restaurantListByAddressURL," +
                " addressShortString=$addressShortString, addressString=$addressString," +
                " addressDisplayName=$addressDisplayName, locationType=$locationType," +
                " nameOnDoor=$nameOnDoor," +
                " resDeliversToAddress=$resDeliversToAddress, incompleteAddress=$incompleteAddress," +
                " isBigCity=$isBigCity, floor=$floor, addressNumber=$addressNumber," +
                " lastUsed=$lastUsed, distanceFromCurrentLocation=$distanceFromCurrentLocation," +
                " googlePlaceId=$googlePlaceId, isSelected=$isSelected)"
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every read in createFromParcel must match these writes in type and position. Adding,
        // removing or reordering one line here without the same change there shifts all later
        // reads.
        dest.apply {
            writeString(primaryKey)
            writeInt(addressId)
            writeInt(cityId)
            writeString(cityName)
            writeString(streetName)
            writeInt(streetID)
            writeString(houseNumber)
            writeDouble(addressLat)
            writeDouble(addressLong)
            writeString(locationName)
            writeString(phone1)
            // Booleans go in as the ints 1 or 0, and the reader turns any nonzero value back into
            // true.
            writeInt(if (isCompanyAddress) 1 else 0)
            writeString(entrance)
            writeString(phone2)
            // A nullable Int takes a presence flag first, then the value only if it is present.
            // This lets null round-trip instead of turning into a number.
            if (addressCompanyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(addressCompanyId!!)
            }
            writeString(addressStringWithBreak)
            writeString(comments)
            writeString(apartmentNumber)
            writeString(restaurantListByAddressURL)
            writeString(addressShortString)
            writeString(addressString)
            writeString(addressDisplayName)
            writeString(locationType)
            writeString(nameOnDoor)
            writeInt(if (resDeliversToAddress) 1 else 0)
            writeInt(if (incompleteAddress) 1 else 0)
            writeInt(if (isBigCity) 1 else 0)
            writeString(floor)
            writeInt(addressNumber)
            writeInt(if (lastUsed) 1 else 0)
            // Same flag-then-value scheme as addressCompanyId, so a missing distance comes back as
            // null rather than 0.
            if (distanceFromCurrentLocation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(distanceFromCurrentLocation!!)
            }
            writeString(googlePlaceId)
            writeInt(if (isSelected) 1 else 0)
        }
    }

    // Rebuilds a UserAddress by reading values in exactly the order writeToParcel wrote them.
    class UserAddressCreator : Parcelable.Creator<UserAddress> {
        override fun createFromParcel(parcel: Parcel): UserAddress {
            return parcel.run {
                // readString returns String?, and null strings written for nullable properties
                // come back as null.
                val primaryKey: String? = readString()
                val addressId: Int = readInt()
                val cityId: Int = readInt()
                val cityName: String? = readString()
                val streetName: String? = readString()
                val streetID: Int = readInt()
                val houseNumber: String? = readString()
                val addressLat: Double = readDouble()
                val addressLong: Double = readDouble()
                val locationName: String? = readString()
                val phone1: String? = readString()
                val isCompanyAddress: Boolean = readInt() != 0
                val entrance: String? = readString()
                val phone2: String? = readString()
                // The first readInt is the presence flag. The value is read only when the flag is
                // nonzero, which mirrors the writer.
                val addressCompanyId: Int? = if (readInt() == 0) null else readInt()
                val addressStringWithBreak: String? = readString()
                val comments: String? = readString()
                val apartmentNumber: String? = readString()
                val restaurantListByAddressURL: String? = readString()
                val addressShortString: String? = readString()
                val addressString: String? = readString()
                val addressDisplayName: String? = readString()
                val locationType: String? = readString()
                val nameOnDoor: String? = readString()
                val resDeliversToAddress: Boolean = readInt() != 0
                val incompleteAddress: Boolean = readInt() != 0
                val isBigCity: Boolean = readInt() != 0
                val floor: String? = readString()
                val addressNumber: Int = readInt()
                val lastUsed: Boolean = readInt() != 0
                // Reads the flag and then, only if it is nonzero, the float, as written at the
                // matching step in writeToParcel.
                val distanceFromCurrentLocation: Float? =
                    if (readInt() == 0) null else readFloat()
                val googlePlaceId: String? = readString()
                val isSelected: Boolean = readInt() != 0
                // primaryKey and googlePlaceId are written from non-null properties, so the !!
                // holds while the read order matches. If the order is misaligned, this line
                // throws.
                UserAddress(
                    primaryKey = primaryKey!!, addressId = addressId, cityId = cityId,
                    cityName = cityName, streetName = streetName, streetID = streetID,
                    houseNumber = houseNumber, addressLat = addressLat, addressLong = addressLong,
                    locationName = locationName, phone1 = phone1, isCompanyAddress = isCompanyAddress,
                    entrance = entrance, phone2 = phone2, addressCompanyId = addressCompanyId,
                    addressStringWithBreak = addressStringWithBreak, comments = comments,
                    apartmentNumber = apartmentNumber, restaurantListByAddressURL = restaurantListByAddressURL,
                    addressShortString = addressShortString, addressString = addressString,
                    addressDisplayName = addressDisplayName, locationType = locationType,
                    nameOnDoor = nameOnDoor, resDeliversToAddress = resDeliversToAddress,
                    incompleteAddress = incompleteAddress, isBigCity = isBigCity, floor = floor,
                    addressNumber = addressNumber, lastUsed = lastUsed,
                    distanceFromCurrentLocation = distanceFromCurrentLocation, googlePlaceId = googlePlaceId!!,
                    isSelected = isSelected
                )
            }
        }

        override fun newArray(size: Int): Array<UserAddress?> {
            // Filled with nulls; Android uses it to build arrays of this type from a parcel.
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on UserAddress, which is where Android's
         * Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddress> = UserAddressCreator()
    }
}
