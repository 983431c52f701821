/*
 * Jackson request body that ties a coupon code to an encrypted user id and a shopping cart guid,
 * with domain and website ids defaulting to the same constant.
 */
package com.alvora.tbapp.features.order.pre.checkout.coupon.models

import com.fasterxml.jackson.annotation.JsonProperty

data class CouponToOrderBody(
        @param:JsonProperty("couponCode")
        var couponCode: String,
        @param:JsonProperty("encryptedUserId")
        var encryptedUserId: String,
        @param:JsonProperty("shoppingCartGuid")
        var shoppingCartGuid: String,
        @param:JsonProperty("Domainid")
        var domainId: String = "10bis",
        @param:JsonProperty("Websiteid")
        var websiteId: String = "10bis"
)
