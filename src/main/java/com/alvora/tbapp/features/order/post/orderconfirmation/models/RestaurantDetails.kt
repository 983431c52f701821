/*
 * Holds a restaurant's details for the order confirmation screen, built either from a full
 * Restaurant or from an OrderSuccessRestaurant network result. Jackson reads it while dropping
 * unknown JSON properties, and writes it while leaving out empty values. The Parcelable code is
 * written by hand, so writeToParcel and createFromParcel must handle the same fields in the same
 * order, with the cuisine count written before its entries.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.alvora.tbapp.features.order.post.orderconfirmation.modules.network.OrderSuccessRestaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

import java.util.LinkedHashMap

/**
 * Details of a restaurant.
 *
 * @property crossPlatformRestaurantId cross platform id of the restaurant.
 * @property restaurantId id of the restaurant.
 * @property name name of the restaurant.
 * @property restaurantCityName city of the restaurant.
 * @property logo url of restaurant's logo.
 * @property address of the restaurant.
 * @property phone of the restaurant.
 * @property latitude of the restaurant.
 * @property longitude of the restaurant.
 * @property cuisines of the restaurant.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class RestaurantDetails(
    var crossPlatformRestaurantId: String = "",
    var restaurantId: Int = -1,
    var name: String = "",
    var restaurantCityName: String = "",
    var logo: String? = "",
    var address: String = "",
    var phone: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var cuisines: Map<String, String> = mapOf(),
) : Parcelable {

    /**
     * Copies every field from the Restaurant, including the cross-platform id and cuisines, which
     * the other constructor cannot supply.
     */
    constructor(restaurant: Restaurant) : this(
        crossPlatformRestaurantId = restaurant.crossPlatformRestaurantId,
        restaurantId = restaurant.id,
        name = restaurant.name,
        restaurantCityName = restaurant.cityName,
        logo = restaurant.logoImageUrl,
        address = restaurant.address,
        phone = restaurant.restaurantPhone,
        latitude = restaurant.latLng.latitude,
        longitude = restaurant.latLng.longitude,
        cuisines = restaurant.cuisines
    )

    /**
     * A null restaurant gives all defaults, such as restaurantId -1 and coordinates 0.0.
     * crossPlatformRestaurantId and cuisines are never set here, so they stay "" and empty. When
     * the restaurant is present, logo takes restaurantLogoUrl as it is, with no "" fallback.
     */
    constructor(restaurant: OrderSuccessRestaurant?) : this(
        name = restaurant?.restaurantName ?: "",
        restaurantId = restaurant?.restaurantId ?: -1,
        address = restaurant?.fullAddress ?: "",
        phone = restaurant?.restaurantPhone ?: "",
        latitude = restaurant?.location?.latitude ?: 0.0,
        longitude = restaurant?.location?.longitude ?: 0.0,
        logo = if (restaurant == null) "" else restaurant.restaurantLogoUrl,
        restaurantCityName = restaurant?.restaurantCity ?: "",
    )

    companion object CREATOR : Parcelable.Creator<RestaurantDetails> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RestaurantDetails {
            // The reads follow the order of writeToParcel exactly. A mismatch would shift every
            // later value.
            val crossPlatformRestaurantId = parcel.readString()!!
            val restaurantId = parcel.readInt()
            val name = parcel.readString()!!
            val restaurantCityName = parcel.readString()!!
            // logo is the only nullable property, so it is the only string read without an
            // assertion.
            val logo = parcel.readString()
            val address = parcel.readString()!!
            val phone = parcel.readString()!!
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            // This is the entry count written before the key and value pairs.
            val size = parcel.readInt()
            // Entries are read as written, without replacing missing keys or values.
            val cuisines = LinkedHashMap<String?, String?>(size)
            // Each pass reads a key and then its value, matching the pairs written in
            // writeToParcel.
            repeat(size) {
                cuisines[parcel.readString()] = parcel.readString()
            }

            // The cast to Map<String, String> is unchecked because of type erasure, so null
            // entries read above pass through unchanged.
            return RestaurantDetails(
                crossPlatformRestaurantId,
                restaurantId,
                name,
                restaurantCityName,
                logo,
                address,
                phone,
                latitude,
                longitude,
                cuisines as Map<String, String>
            )
        }

        override fun newArray(size: Int): Array<RestaurantDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Any field added here must be read at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(crossPlatformRestaurantId)
        dest.writeInt(restaurantId)
        dest.writeString(name)
        dest.writeString(restaurantCityName)
        dest.writeString(logo)
        dest.writeString(address)
        dest.writeString(phone)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        // The size goes first so the reader knows how many pairs follow. For example, two cuisines
        // write 2 and then four strings.
        dest.writeInt(cuisines.size)
        cuisines.entries.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }
}
