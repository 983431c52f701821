/*
 * Mutable order body whose fields are written under the JSON keys given in each annotation.
 */
package com.alvora.tbapp.features.order.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.payments.models.Payment

/**
 * doNotWantCutlery is sent as dontwantcultery, so renaming the property leaves the wire key as it
 * is. remarks is the only nullable field.
 */
data class OrderBody(
    @JsonProperty("shoppingCartGuid") var shoppingCartGuid: String = "",
    @JsonProperty("encryptedUserId") var encryptedUserId: String = "",
    @JsonProperty("payments") var payments: List<Payment> = ArrayList(),
    @JsonProperty("dontwantcultery") var doNotWantCutlery: Boolean = false,
    @JsonProperty("resId") var resId: String = "",
    @JsonProperty("remarks") var remarks: String? = ""
)
