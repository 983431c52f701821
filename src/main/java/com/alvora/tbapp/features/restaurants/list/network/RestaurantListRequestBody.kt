/*
 * Describes the JSON body sent to ask for a restaurant list. Each Kotlin property is bound by
 * @JsonProperty to a PascalCase key, so renaming a property leaves the wire format unchanged.
 */
package com.alvora.tbapp.features.restaurants.list.network

import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

/**
 * Every parameter except deliveryMethod has a default, so a caller can build a request from a
 * SelectedRoute alone and fill in the rest later through the var properties.
 */
data class RestaurantListRequestBody(
    @JsonProperty("DisableNewResAndCouponsPromotion")
    var disableNewResAndCouponsPromotion: Boolean = false,

    @JsonProperty("Filters")
    var filters: List<String> = listOf(),

    @JsonProperty("DeliveryMethod")
    var deliveryMethod: SelectedRoute,

    @JsonProperty("EncryptedUserId")
    var encryptedUserId: String = "",

    @JsonProperty("AddressId")
    var addressId: Int = -1,

    @JsonProperty("CityID")
    var cityId: Int = 0,

    @JsonProperty("StreetID")
    var streetID: Int = 0,

    @JsonProperty("HouseNumber")
    var houseNumber: String? = "",

    @JsonProperty("ShoppingCartGuid")
    var shoppingCartGuid: String = "",

    @JsonProperty("Latitude")
    var latitude: Double? = null,

    @JsonProperty("Longitude")
    var longitude: Double?=null,

    @JsonProperty("Boundaries")
    var boundaries: BoundariesBody?=null,

    @JsonProperty("OrderBy")
    var orderBy :String?="",
)
