/*
 * Request body for deleting a money card, with the same Jackson reading and writing rules as the
 * activation body.
 */
package com.alvora.tbapp.features.cards.moneycard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because of NON_EMPTY, an empty comments string is dropped from the output rather than sent as
 * "comments": "". The domain and website keys are written exactly as spelled, Domainid and
 * Websiteid.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class DeleteMoneyCardBody(
    @JsonProperty("moneycardId") val moneyCardId: String,
    @JsonProperty("comments") val comments: String,
    @JsonProperty("encryptedUserId") var userToken: String,
    @JsonProperty("Domainid") val domainId: String = "acme",
    @JsonProperty("Websiteid") var websiteId: String = "acme",
) {}
