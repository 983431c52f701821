/*
 * Holds one gateway reply for a card 3-D Secure request, as an immutable data class that Jackson
 * fills from JSON by the exact key named in each @JsonProperty. Keys do not always match the
 * Kotlin names: for example, the key _3DSAcsurl is read into validationURL, so renaming a property
 * in Kotlin leaves the mapping unchanged, while changing the annotation string breaks it. Every
 * parameter has a default, so a key missing from the reply leaves null, or an empty string for the
 * five non-null String fields. Fields typed Any? take whatever JSON shape arrives, such as a
 * string, number, object or array, without failing, and callers must check the runtime type before
 * using them.
 */
package com.alvora.tbapp.features.cards.creditcard.add.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ThreeDSRequestResponse (

    @JsonProperty("AVSResponse") val aVSResponse: Any? = null,
    @JsonProperty("ApprovedBillingAmount") val approvedBillingAmount: Any? = null,
    @JsonProperty("AuthorisationCode") val authorisationCode: Any? = null,
    @JsonProperty("BalanceResponse") val balanceResponse: Any? = null,
    @JsonProperty("BalanceResponseCurrency") val balanceResponseCurrency: Any? = null,
    @JsonProperty("BillingAmount") val billingAmount: String? = null,
    @JsonProperty("BillingContactName") val billingContactName: String? = null,

    @JsonProperty("CAVV") val cAVV: String = "",
    @JsonProperty("CVV2ResponseCode") val cVV2ResponseCode: Any? = null,
    @JsonProperty("CardNumber") val cardNumber: String? = null,
    @JsonProperty("CardType") val cardType: String? = null,
    @JsonProperty("_3DSAcsurl") val validationURL: String? = null,
    @JsonProperty("_3DSMethod") val dSMethod: String? = null,
    @JsonProperty("_3DSPareq") val dSPareq: Any? = null,
    @JsonProperty("_3DSStatus") val dSStatus: String? = null,
    @JsonProperty("_3DSTrxid") val dSTrxid: String = "",
    @JsonProperty("_3DSValidPayment") val dSValidPayment: Any? = null,
    @JsonProperty("_3DSVersion") val dSVersion: String? = null,
    @JsonProperty("_3DSXID") val dSXID: Any? = null,
    @JsonProperty("ECI") val eCI: String = "",
    @JsonProperty("Echo") val echo: String = "",
    @JsonProperty("ExpMonth") val expMonth: String? = null,
    @JsonProperty("ExpYear") val expYear: String? = null,

    @JsonProperty("FastFundsIndicator") val fastFundsIndicator: Any? = null,
    @JsonProperty("FraudExplanationArray") val fraudExplanationArray: Any? = null,
    @JsonProperty("FraudProtectionResult") val fraudProtectionResult: Any? = null,
    @JsonProperty("FundsRecipientsDateOfBirth") val fundsRecipientsDateOfBirth: Any? = null,
    @JsonProperty("FundsRecipientsPhoneNumber") val fundsRecipientsPhoneNumber: Any? = null,
    @JsonProperty("FundsRecipientsPostalCode") val fundsRecipientsPostalCode: Any? = null,
    @JsonProperty("FundsRecipientsSurname") val fundsRecipientsSurname: Any? = null,
    @JsonProperty("GatewayResponseCode") val gatewayResponseCode: String? = null,
    @JsonProperty("MaskedPAN") val maskedPAN: Any? = null,
    @JsonProperty("MerchantID") val merchantID: String? = null,
    @JsonProperty("MerchantReferenceNumber") val merchantReferenceNumber: Any? = null,
    @JsonProperty("OriginalResponseCode") val originalResponseCode: Any? = null,
    @JsonProperty("PaymentAccountReference") val paymentAccountReference: Any? = null,
    @JsonProperty("PaymentID") val paymentID: String? = null,
    @JsonProperty("PaymentProcessor") val paymentProcessor: Any? = null,
    @JsonProperty("PaymentProcessorMID") val paymentProcessorMID: Any? = null,
    @JsonProperty("PaymentProcessorTransactionID") val paymentProcessorTransactionID: Any? = null,
    @JsonProperty("PaymentSourceType") val paymentSourceType: String? = null,
    @JsonProperty("ProcessingResponseReasonCode") val processingResponseReasonCode: Any? = null,
    @JsonProperty("ProcessorRoutingMethod") val processorRoutingMethod: Any? = null,
    @JsonProperty("ProcessorRoutingRuleID") val processorRoutingRuleID: Any? = null,
    @JsonProperty("RRN") val rRN: Any? = null,
    @JsonProperty("RequestID") val requestID: String? = null,
    @JsonProperty("ResponseDescription") val responseDescription: String? = null,
    @JsonProperty("ResponseID") val responseID: String? = null,
    @JsonProperty("RiskScore") val riskScore: Any? = null,
    @JsonProperty("SourceGatewayTransactionID") val sourceGatewayTransactionID: String? = null,
    @JsonProperty("SubMerchantID") val subMerchantID: Any? = null,
    @JsonProperty("TimeStamp") val timeStamp: String? = null,
    @JsonProperty("Token") val token: Any? = null,
    @JsonProperty("TransactionDate") val transactionDate: Any? = null,
    @JsonProperty("TransactionFreeTextDescription") val transactionFreeTextDescription: Any? = null,
    @JsonProperty("TransactionTime") val transactionTime: Any? = null,
    @JsonProperty("TransactionType") val transactionType: String? = null
    )
