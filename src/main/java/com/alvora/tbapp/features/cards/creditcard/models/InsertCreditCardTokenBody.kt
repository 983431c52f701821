/*
 * Holds the fields of a request body that links a tokenized card to a shopping cart. Jackson maps
 * each property to the JSON key named in its @JsonProperty annotation, so the Kotlin names can
 * differ from the keys sent.
 */
package com.alvora.tbapp.features.cards.creditcard.models

import com.fasterxml.jackson.annotation.JsonProperty

data class InsertCreditCardTokenBody(
    @JsonProperty("shoppingCartGuid")
    var shoppingCartGuid: String = "",

    @JsonProperty("cardToken")
    var cardToken: String = "",

    @JsonProperty("last4Digits")
    var last4Digits: String = "",

    @JsonProperty("resultRecord")
    var resultRecord: String = " ",

    @JsonProperty("cardHolderId")
    var cardHolderId: String = " ",

    @JsonProperty("cardOwnerName")
    var cardOwnerName: String = "",

    @JsonProperty("Websiteid")
    var websiteid: String = "10bis",

    @JsonProperty("Domainid")
    var domainid: String = "10bis",

    @JsonProperty("tempRef")
    var tempRef: String = ""
)
