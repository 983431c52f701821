/*
 * Decodes a reply that carries one limit rule and the user's credit cards. A missing rule falls
 * back to a default OTLRuleBody, and a missing list falls back to an empty one.
 */
package com.alvora.tbapp.features.cards.moneycard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class OTLResponse(

    @JsonProperty("OtlRuleData")
    val otlRule: OTLRuleBody = OTLRuleBody(),

    @JsonProperty("UserCreditcardList")
    val userCreditCardList: List<LegacyOTLCreditCard> = emptyList(),
)
