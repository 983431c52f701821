/*
 * Holds a payment method's display name, network, type and payment data as strings, mapped to
 * capitalized JSON keys and passable between Android components as a Parcelable.
 */
package com.alvora.tbapp.features.payments.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Empty fields are left out of written JSON, unknown keys are ignored, and missing keys read back
 * as empty strings.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GooglePayPaymentData(
    @JsonProperty("MethodDisplayName")
    val methodDisplayName: String = "",

    @JsonProperty("MethodNetwork")
    val methodNetwork: String = "",

    @JsonProperty("PaymentData")
    val paymentData: String = "",

    @JsonProperty("MethodType")
    val methodType: String = ""
) : Parcelable
