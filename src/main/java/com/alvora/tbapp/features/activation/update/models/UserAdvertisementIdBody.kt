/*
 * JSON request body that carries one advertisement ID under the key advertisementId.
 */
package com.alvora.tbapp.features.activation.update.models

import com.fasterxml.jackson.annotation.JsonProperty

data class UserAdvertisementIdBody(
    @JsonProperty("advertisementId") var advertisementId: String = ""
)
