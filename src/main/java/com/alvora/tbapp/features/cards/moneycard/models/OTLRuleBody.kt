/*
 * Carries one limit rule linking a money card to a credit card, with single-transaction, daily and
 * monthly limits and an on/off switch for each. The limits and switches are vars, so they can be
 * edited in place.
 */
package com.alvora.tbapp.features.cards.moneycard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class OTLRuleBody(

    @JsonProperty("RuleID")
    val ruleID: Int = -1,

    @JsonProperty("RuleActive")
    var ruleActive: Boolean = true,

    @JsonProperty("MoneycardId")
    val moneyCardId: Int = -1,

    @JsonProperty("CreditcardId")
    val creditCardId: Int = -1,

    @JsonProperty("SingleTransactionLimit")
    var singleTransactionLimit: Int = 0,

    @JsonProperty("DailyLimit")
    var dailyLimit: Int = 0,

    @JsonProperty("MonthlyLimit")
    var monthlyLimit: Int = 0,

    @JsonProperty("DailyLimitEnabled")
    var dailyLimitEnabled: Boolean? = false,

    @JsonProperty("SingleTransactionLimitEnabled")
    var singleTransactionLimitEnabled: Boolean = false,

    @JsonProperty("MonthlyLimitEnabled")
    var monthlyLimitEnabled: Boolean? = false,
)
