/*
 * Jackson request body that pairs a company address id with an encrypted user id string.
 */
package com.alvora.tbapp.features.location.models.company

import com.fasterxml.jackson.annotation.JsonProperty

data class AppendCompanyAddressBody(
    @JsonProperty("companyAddressId")
    var companyAddressId: Int,
    @JsonProperty("encryptedUserId")
    var encryptedUserId: String = "",
)
