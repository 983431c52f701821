/*
 * Holds one credit card record mapped to and from JSON by Jackson: each property is bound to a
 * PascalCase key, and every property has a default, so the class can be built with no arguments
 * (id -1, empty strings, other numbers 0).
 */
package com.alvora.tbapp.features.cards.moneycard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when reading instead of failing, and when writing, empty strings
 * such as a blank suffix or owner name are left out of the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LegacyOTLCreditCard(
    @JsonProperty("CreditcardId")
    val creditcardId: Int = -1,
    @JsonProperty("CreditcardSuffix")
    val creditcardSuffix: String = "",
    @JsonProperty("OwnerName")
    val ownerName: String = "",
    @JsonProperty("CreditCardType")
    val creditCardType: Int = 0,
    @JsonProperty("CardExpirationYear")
    val cardExpirationYear: Int = 0,
    @JsonProperty("CardExpirationMonth")
    val cardExpirationMonth: Int = 0,
)
