/*
 * Holds a billing reply mapped from JSON by Jackson, with PascalCase keys such as "Transactions"
 * and "ReportSetting" bound to Kotlin properties that carry their own defaults.
 */
package com.alvora.tbapp.features.billing.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the read, and on writing, the null
 * reportSettings and empty lists are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BillingResponse(

    @JsonProperty("Transactions")
    val transactions: List<Transaction> = emptyList(),

    @JsonProperty("Moneycards")
    val moneycards: List<MoneycardReport> = emptyList(),

    @JsonProperty("ShowMcPolicy")
    val showMcPolicy: Boolean = false,

    @JsonProperty("HideMoneycardLimitsAndBalance")
    val hideMoneycardLimitsAndBalance: Boolean = false,

    @JsonProperty("ReportSetting")
    val reportSettings: ReportSettings?   = null,

    @JsonProperty("UserActiveOrders")
    var userActiveOrders: List<UserActiveOrder> = emptyList()

)
