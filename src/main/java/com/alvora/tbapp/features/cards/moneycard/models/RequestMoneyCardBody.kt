/*
 * Builds the JSON request for a money card from the card id, the address id and the user token.
 * Domain and website ids default to the same fixed value.
 */
package com.alvora.tbapp.features.cards.moneycard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class RequestMoneyCardBody(

    @JsonProperty("moneycardId")
    val moneyCardId: String,

    @JsonProperty("addressId")
    val addressId: String,

    @JsonProperty("encryptedUserId")
    var userToken: String,

    @JsonProperty("Domainid")
    val domainId: String = "exampleshop",

    @JsonProperty("Websiteid")
    var websiteId: String = "exampleshop",
)
