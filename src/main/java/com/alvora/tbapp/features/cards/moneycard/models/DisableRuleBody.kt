/*
 * Request body that names a rule by its otlRuleId so it can be disabled, sent together with the
 * user token.
 */
package com.alvora.tbapp.features.cards.moneycard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the card bodies, this is a data class, so two instances with equal fields compare equal
 * and copy() can change a single field such as userToken.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DisableRuleBody(
    @JsonProperty("otlRuleId") val ruleID: Int,
    @JsonProperty("encryptedUserId") var userToken: String,
    @JsonProperty("Domainid") val domainId: String = "acme",
    @JsonProperty("Websiteid") var websiteId: String = "acme",
) {}
