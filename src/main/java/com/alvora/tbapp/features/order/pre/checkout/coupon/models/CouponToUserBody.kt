/*
 * Jackson request body that pairs a coupon code with a validation token and an encrypted user id;
 * unlike CouponToOrderBody, it carries no shopping cart guid.
 */
package com.alvora.tbapp.features.order.pre.checkout.coupon.models

import com.fasterxml.jackson.annotation.JsonProperty

data class CouponToUserBody(
    @param:JsonProperty("couponCode")
    var couponCode: String,
    @param:JsonProperty("validationToken")
    var validationToken: String,
    @param:JsonProperty("encryptedUserId")
    var encryptedUserId: String,
    @param:JsonProperty("Domainid")
    var domainId: String = "10bis",
    @param:JsonProperty("Websiteid")
    var websiteId: String = "10bis"
)
