/*
 * Jackson request body that confirms a 3-D Secure payment by sending the 3DS transaction id, a
 * referred transaction id and a request id under fixed JSON keys, with the completion flag and
 * operation code defaulted.
 */
package com.alvora.tbapp.features.cards.creditcard.add.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading, and NON_EMPTY leaves null ids and empty strings out of
 * the written JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ThreeDSConfirmPaymentBody(
    @JsonProperty("_3DSTrxid") val trxId: String? = null,
    @JsonProperty("ReferredTransactionID") val transactionID: String? = null,
    @JsonProperty("RequestID") var requestID: Int,
    @JsonProperty("_3DSCompind") var compind: String = "Y",
    @JsonProperty("OperationCode") val operationCode: Int = 92
)
