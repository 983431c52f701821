/*
 * Carries the request body that attaches a delivery address to a shopping cart. Jackson writes
 * each field under its exact key name, including mixed capitalization such as ShoppingCartGuid,
 * Latitude and Domainid.
 */
package com.alvora.tbapp.features.location.models.shoppingcart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType

/**
 * Every field except deliveryRuleType has a default, so a caller can build the body from that
 * argument alone. Ids then stay 0, strings stay empty and coordinates stay 0.0 unless set. Because
 * the properties are var, they can also be filled in after construction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressToShoppingCartBody(

    @JsonProperty("ShoppingCartGuid")
    var shoppingCartGuid: String = "",

    @JsonProperty("encryptedUserId")
    var encryptedUserId: String = "",

    @JsonProperty("addressId")
    var addressId: Int = 0,

    @JsonProperty("cityId")
    var cityId: Int = 0,

    @JsonProperty("streetId")
    var streetId: Int = 0,

    @JsonProperty("houseNumber")
    var houseNumber: String = "",

    @JsonProperty("deliveryRuleType")
    var deliveryRuleType: DeliveryRuleType,

    @JsonProperty("Latitude")
    var latitude: Double = 0.0,

    @JsonProperty("Longitude")
    var longitude: Double = 0.0,

    @JsonProperty("Domainid")
    var domainId: String = "10bis",

    @JsonProperty("Websiteid")
    var websiteId: String = "10bis"
)
