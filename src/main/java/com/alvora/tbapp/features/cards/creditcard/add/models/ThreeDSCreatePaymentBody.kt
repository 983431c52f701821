/*
 * Describes the request body for creating a 3-D Secure card payment, which Jackson turns into JSON
 * with fixed field names. Each instance takes the card details, request ID and user agent from the
 * caller, and fills every other value from a default. The default language header is "en-IE" when
 * LocaleManager.language is "en" and "he-IL" for any other language. The purchase date is read
 * from the clock in ZoneProvider.zone when the object is built, not when it is sent. Because of
 * this, a body built early and sent later carries the earlier time.
 */
package com.alvora.tbapp.features.cards.creditcard.add.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.ZonedDateTime
import dateformat.DateFormatter
import datetime.DeliveryDateTime
import datetime.ZoneProvider
import localization.LocaleManager

/**
 * NON_EMPTY leaves null and empty values out of the JSON. For example, a body built with only the
 * required arguments has no ReferredTransactionID, PaymentSourceType, Echo, _3DSCompind or
 * _3DSTrxid keys. ignoreUnknown lets the class be read back from JSON even when the JSON holds
 * extra keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class ThreeDSCreatePaymentBody(
        @JsonProperty("CardNumber")
        val cardNumber: String,
        @JsonProperty("Cvv")
        val cvv: String,
        @JsonProperty("ExpMonth")
        val expMonth: String,
        @JsonProperty("ExpYear")
        val expYear: String,
        @JsonProperty("CardholderFullName")
        val cardholderFullName: String,
        @JsonProperty("RequestID")
        val requestID: Int,
        @JsonProperty("OperationCode")
        val operationCode: Int = 98,
        @JsonProperty("ReferredTransactionID")
        val transactionID: String? = null,
        @JsonProperty("PaymentSourceType")
        val paymentSourceType: String? = null,
        @JsonProperty("Echo")
        val echo: String? = null,
        @JsonProperty("_3DSCompind")
        val compind: String? = null,
        @JsonProperty("_3DSTrxid")
        val trxId: String? = null,
        @JsonProperty("LanguageHeader")
        val languageHeader: String = if (LocaleManager.language == "en") "en-IE" else "he-IL",
        @JsonProperty("BillingAmount")
        val billingAmount: Double = 0.0,
        @JsonProperty("TransactionCurrency")
        val transactionCurrency: String = "ILS",
        @JsonProperty("UserAgentHeader")
        val userAgentHeader: String,
        val _3DSInitiate: String = "01",
        val _3DSChannel: String = "02",
        val _3DSRedirectUrl: String = "https://www.mealorders.example/next/",
        val _3DSCategory: String = "01",
        val _3DSReqChallengeInd: String = "03",
        // Current time, formatted for the 3DS purchase date
        val _3DSPurchaseDate: String = DateFormatter.forPattern("YYYYMMddHHmmss").format(DeliveryDateTime(System.currentTimeMillis(), ZonedDateTime.now(ZoneProvider.zone))),
        val _3DSTranType: String = "01",
        val _3DSBrowserJavaEnabled: String = "false",
        val _3DSBrowserAcceptHeader: String = "false",
        val _3DSBrowserScreenHeight: String = "1980",
        val _3DSBrowserScreenWidth: String = "1080",
        val _3DSBrowserColorDepth: String = "24",
        val _3DSBrowserTZ: String = "-60",
        val _3DSChallengeWindowSize: String = "05"
)
