/*
 * Request body carrying requestId, encryptedUserId and an optional reason, serialized by Jackson
 * under those key names.
 */
package com.alvora.tbapp.features.mobilepayment.models

import com.fasterxml.jackson.annotation.JsonProperty

data class PaymentRequestBody(
    @param:JsonProperty(value = "requestId") var requestId: String,
    @param:JsonProperty(value = "encryptedUserId") var encryptedUserId: String,
    @param:JsonProperty(value = "reason") var reason: String? = ""
)
