/*
 * Maps the JSON key "Vouchers" to a list of Barcode; unknown keys are ignored, a missing list
 * becomes empty, and empty values are left out when serialized.
 */
package com.alvora.tbapp.features.billing.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VoucherResponse(

    @JsonProperty("Vouchers")
    val vouchers: List<Barcode> = emptyList()
)
