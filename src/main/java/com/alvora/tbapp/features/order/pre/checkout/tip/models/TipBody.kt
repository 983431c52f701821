/*
 * Holds the tip fields Jackson serializes under the listed JSON keys: amount, ResId, user and cart
 * identifiers. Domain and website ids default to "10bis" unless set.
 */
package com.alvora.tbapp.features.order.pre.checkout.tip.models

import com.fasterxml.jackson.annotation.JsonProperty

data class TipBody(
    @JsonProperty("TipAmount")
    var tipAmount: Double,
    @JsonProperty("ResId")
    var resId: Int,
    @JsonProperty("encryptedUserId")
    var encryptedUserId: String?,
    @JsonProperty("shoppingCartGuid")
    var shoppingCartGuid: String,
    @JsonProperty("Domainid")
    var domainId: String = "10bis",
    @JsonProperty("Websiteid")
    var websiteId: String = "10bis"
)
