/*
 * JSON envelope whose CompanyAddresses array becomes a list of CompanyAddress items, or an empty
 * list when the key is absent.
 */
package com.alvora.tbapp.features.location.models.company

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CompanyAddressWrapper(
    @JsonProperty("CompanyAddresses")
    var addresses: List<CompanyAddress> = emptyList(),
)
