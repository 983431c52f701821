/*
 * One company address mapped from capitalized JSON keys; unknown keys are ignored, and absent keys
 * keep their zero or empty defaults.
 */
package com.alvora.tbapp.features.location.models.company

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CompanyAddress(
    @JsonProperty("CompanyAddressId")
    var addressId: Int = 0,
    @JsonProperty("CompanyAddressString")
    var addressString: String = "",
)
