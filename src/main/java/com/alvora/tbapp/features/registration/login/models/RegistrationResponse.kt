/*
 * Server reply that Jackson deserializes; keys absent from the JSON keep the defaults below, so a
 * missing Success reads as false, a missing Addresses as an empty list and a missing UserData or
 * Error as null.
 */
package com.alvora.tbapp.features.registration.login.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardsResponse
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Unknown keys are skipped instead of failing deserialization; when serialized, null fields and
 * empty strings or lists are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
open class RegistrationResponse(
        @JsonProperty("Addresses")
        var addresses: List<UserAddress> = listOf(),

        @JsonProperty("Moneycards")
        var moneyCards: MoneyCardsResponse = MoneyCardsResponse(),

        @JsonProperty("UserData")
        var user: User? = null,

        @JsonProperty("Error")
        var error: ErrorResponse? = null,

        @JsonProperty("RequireCaptcha")
        var requireCaptcha: Boolean = false,

        @JsonProperty("ShoppingCartGuid")
        var shoppingCartGuid: String = "",

        @JsonProperty("Success")
        var success: Boolean = false
)
