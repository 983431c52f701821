/*
 * Request body for activating a money card. Jackson writes it with the JSON keys in its
 * annotations, skips unknown keys when reading, and leaves out null or empty values when writing.
 */
package com.alvora.tbapp.features.cards.moneycard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * userToken is written as encryptedUserId. When the caller does not pass type, domainId or
 * websiteId, they fall back to the literals shown.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class ActivateMoneyCardBody(
    @JsonProperty("encryptedUserId") var userToken: String,
    @JsonProperty("fullMoneycardNumber") val moneyCardId: String,
    @JsonProperty("type") val type: String = "Default",
    @JsonProperty("domainId") val domainId: String = "acme",
    @JsonProperty("websiteId") var websiteId: String = "acme",
) {}
