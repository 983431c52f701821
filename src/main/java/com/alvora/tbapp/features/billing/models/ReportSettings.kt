/*
 * Holds Boolean flags that decide what a report shows or hides. Jackson reads them from JSON,
 * mapping PascalCase keys onto camelCase properties.
 */
package com.alvora.tbapp.features.billing.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and any flag missing from the JSON defaults to false. For example, an
 * empty object yields all eight flags false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReportSettings(
    @JsonProperty("ShowTransferDebit") val showTransferDebit: Boolean = false,
    @JsonProperty("ShowPaymentRemarks") val showPaymentRemarks: Boolean = false,
    @JsonProperty("HideMonthlyBalanceInUserReport") val hideMonthlyBalanceInUserReport: Boolean = false,
    @JsonProperty("HideDailyBalanceInUserReport") val hideDailyBalanceInUserReport: Boolean = false,
    @JsonProperty("HideMoneycardLimitsAndBalance") val hideMoneycardLimitsAndBalance: Boolean = false,
    @JsonProperty("IsIntelReport") val isIntelReport: Boolean = false,
    @JsonProperty("ShowEmployerEmployeePart") val showEmployerEmployeePart: Boolean = false,
    @JsonProperty("IsKLAReport") val isKLAReport: Boolean = false,
)
