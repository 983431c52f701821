package com.alvora.tbapp.features.location.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * A class that contains all the address fields sent to the server.
 *
 * @param cityName - the name of the city.
 * @param cityId - the city ID.
 * @param streetName - the name of the street.
 * @param streetID - the street ID.
 * @param houseNumber - the number of the house.
 * @param addressCompanyId - The company ID of the address.
 * @param addressType - The type of the address.
 * @param addressTypeName - The name of the address type.
 * @param zipCode - The zip code of the city.
 * @param incompleteAddress - Flag for an incomplete address (boolean).
 * @param bigCity - Flag to know if the city is a big city or not (boolean).
 * @param apartmentNumber - The apartment number.
 * @param entrance - The entrance.
 * @param floor - The floor of the apartment.
 * @param nameOnDoor - Name on door of the apartment.
 * @param phone - The phone number.
 * @param cellPhone - The cell phone number.
 * @param comments - The comments of the address.
 * @param mailBox - The mail box of the apartment if exist.
 * @param formattedAddress - A readable text of the address.
 * @param locationName - The name of the location.
 * @param locationType - The type of the location.
 * @param locationTypes - The int that refers to the location type.
 * @param locationLat - The latitude of the location.
 * @param locationLon - The longitude of the location.
 * @param crossStreet - The cross street.
 * @param deliveryLocationType - The delivery type that the user selected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class AddressBody(
        @JsonProperty("ID")
        var id: Int = 0,
        @JsonProperty("City")
        var cityName: String = "",
        @JsonProperty("CityID")
        var cityId: Int = 0,
        @JsonProperty("Street")
        var streetName: String = "",
        @JsonProperty("StreetId")
        var streetID: Int = 0,
        @JsonProperty("HouseNumber")
        var houseNumber: String = "",
        @JsonProperty("AddressCompanyID")
        var addressCompanyId: Int = 0,
        @JsonProperty("AddressType")
        var addressType: String = "",
        @JsonProperty("AddressTypeName")
        var addressTypeName: String = "",
        @JsonProperty("ZipCode")
        var zipCode: String = "",
        @JsonProperty("IncompleteAddress")
        var incompleteAddress: Boolean = false,
        @JsonProperty("IsBigCity")
        var bigCity: Boolean = false,
        @JsonProperty("ApartmentNumber")
        var apartmentNumber: String = "",
        @JsonProperty("Entrance")
        var entrance: String = "",
        @JsonProperty("Floor")
        var floor: String? = "",
        @JsonProperty("NameOnDoor")
        var nameOnDoor: String = "",
        @JsonProperty("Phone")
        var phone: String = "",
        @JsonProperty("CellPhone")
        var cellPhone: String? = "",
        @JsonProperty("Comments")
        var comments: String = "",
        @JsonProperty("MailBox")
        var mailBox: String = "",
        @JsonProperty("FormattedAddress")
        var formattedAddress: String? = "",
        @JsonProperty("LocationName")
        var locationName: String = "",
        @JsonProperty ("LocationType")
        var locationType: String ="",
        @JsonProperty("LocationTypes")
        var locationTypes: Int? = 0,
        @JsonProperty("LocationLat")
        var locationLat: Double? = 0.0,
        @JsonProperty("LocationLon")
        var locationLon: Double = 0.0,
        @JsonProperty("CrossStreet")
        var crossStreet: String = "",
        @JsonProperty ("DeliveryLocationType")
        var deliveryLocationType: Int? = 0
) : Parcelable {

    // Copies only the fields UserAddress has. The rest keep their defaults, so their empty strings
    // and nulls are left out of the JSON under NON_EMPTY.
    constructor(address: UserAddress) : this() {
        id = address.addressId
        cityId = address.cityId
        // Null strings from UserAddress become empty strings, so the non-null properties always
        // hold a value.
        cityName = address.cityName?:""
        streetID = address.streetID
        streetName = address.streetName?:""
        houseNumber = address.houseNumber?:""
        // A missing company ID becomes -1, not the 0 default.
        addressCompanyId = address.addressCompanyId ?:-1
        bigCity = address.isBigCity
        floor = address.floor?:""
        locationLat = address.addressLat
        locationLon = address.addressLong
        nameOnDoor = address.nameOnDoor?:""
        entrance = address.entrance?:""
        apartmentNumber = address.apartmentNumber?:""
        locationName = address.locationName ?: ""
        locationType = address.locationType ?: ""
        // phone1 wins, and phone2 is used only when phone1 is null. Either one goes into
        // cellPhone, and phone stays empty.
        cellPhone = address.phone1 ?: address.phone2 ?: ""
        comments = address.comments ?: ""
        incompleteAddress = address.incompleteAddress

    }

    override fun describeContents(): Int {
        return 0
    }

    // The write order here must match the argument order read in createFromParcel. Adding or
    // moving a field means changing both.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(cityName)
        dest.writeInt(cityId)
        dest.writeString(streetName)
        dest.writeInt(streetID)
        dest.writeString(houseNumber)
        dest.writeInt(addressCompanyId)
        dest.writeString(addressType)
        dest.writeString(addressTypeName)
        dest.writeString(zipCode)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (incompleteAddress)1 else 0)
        dest.writeInt(if (bigCity)1 else 0)
        dest.writeString(apartmentNumber)
        dest.writeString(entrance)
        // floor, cellPhone and formattedAddress may be null, and the reader takes them without !!.
        // The other strings are read with !! and must be non-null.
        dest.writeString(floor)
        dest.writeString(nameOnDoor)
        dest.writeString(phone)
        dest.writeString(cellPhone)
        dest.writeString(comments)
        dest.writeString(mailBox)
        dest.writeString(formattedAddress)
        dest.writeString(locationName)
        dest.writeString(locationType)
        // Nullable numbers get a presence flag first: 0 means null with no value after it, and 1
        // means the value follows. For example, locationTypes = 3 writes 1 then 3.
        if (locationTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(locationTypes!!)
        }

        if (locationLat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(locationLat!!)
        }
        // locationLon is non-null, so unlike locationLat it has no presence flag.
        dest.writeDouble(locationLon)
        dest.writeString(crossStreet)
        if (deliveryLocationType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryLocationType!!)
        }

    }

    companion object CREATOR : Parcelable.Creator<AddressBody> {
        override fun createFromParcel(parcel: Parcel): AddressBody {
            // Arguments follow the constructor's declaration order, which is also the write order.
            // Kotlin evaluates arguments left to right, so each flag is read before its value and
            // the stream stays aligned.
            return AddressBody(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()!=0,
                    parcel.readInt()!=0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    if (parcel.readInt()==0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<AddressBody?> {
            return arrayOfNulls(size)
        }
    }


}
