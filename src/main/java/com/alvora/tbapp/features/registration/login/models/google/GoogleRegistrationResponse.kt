/*
 * Holds the fields of a JSON response that Jackson builds through the constructor, reading each
 * value from a capitalized key. Keys missing from the JSON fall back to the defaults declared
 * here. The error and user data stay null unless the response includes them.
 */
package com.alvora.tbapp.features.registration.login.models.google

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardsResponse
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Extra JSON keys are ignored, so new server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GoogleRegistrationResponse(
    @param:JsonProperty("LoginResponse") var loginResponse: String = "",
    @param:JsonProperty("Addresses") var addresses: List<UserAddress> = listOf(),
    @param:JsonProperty("Moneycards") var moneyCards: MoneyCardsResponse = MoneyCardsResponse(),
    @param:JsonProperty("UserData") var user: User? = null,
    @param:JsonProperty("Error") var error: ErrorResponse? = null,
    @param:JsonProperty("RequireCaptcha") var requireCaptcha: Boolean = false,
    @param:JsonProperty("ShoppingCartGuid") var shoppingCartGuid: String = "",
    @param:JsonProperty("Success") var success: Boolean = false
)
