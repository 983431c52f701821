/*
 * Request body for loading credit, serialized by Jackson under the annotated JSON names.
 */
package com.alvora.tbapp.features.billing.credit.models

import com.fasterxml.jackson.annotation.JsonProperty

data class LoadCreditBody(
    @JsonProperty("encryptedMoneycardIdToCharge") val cardId: String,
    @JsonProperty("amount") val amount: Double
)
