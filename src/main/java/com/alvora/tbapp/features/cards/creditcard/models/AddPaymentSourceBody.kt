/*
 * Mutable Jackson request body that describes a card to save as a payment source, tied to an
 * encrypted user id and a shopping cart. Every property has a default, so an instance can be
 * created empty and filled in one field at a time before it is written out.
 */
package com.alvora.tbapp.features.cards.creditcard.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Most fields default to an empty string, but cardOwnerName and cardHolderId default to a single
 * space and the two site ids to "sampleshop"; this class sets no inclusion rule of its own.
 */
data class AddPaymentSourceBody(
    @JsonProperty("encryptedUserId")
    var encryptedUserId: String = "",
    @JsonProperty("shoppingCartGuid")
    var shoppingCartGuid: String = "",
    @JsonProperty("expirationMonth")
    var expirationMonth: String = "",
    @JsonProperty("expirationYear")
    var expirationYear: String = "",
    @JsonProperty("cardName")
    var cardName: String = "",
    @JsonProperty("cardToken")
    var cardToken: String = "",
    @JsonProperty("cardType")
    var cardType: String = "",
    @JsonProperty("cardLabel")
    var cardLabel: String = "",
    @JsonProperty("foreignCard")
    var foreignCard: String = "",
    @JsonProperty("last4Digits")
    var last4Digits: String = "",
    @JsonProperty("cardOwnerName")
    var cardOwnerName: String = " ",
    @JsonProperty("cardHolderId")
    var cardHolderId: String = " ",
    @JsonProperty("Websiteid")
    var websiteid: String = "sampleshop",
    @JsonProperty("Domainid")
    var domainid: String = "sampleshop"
)
