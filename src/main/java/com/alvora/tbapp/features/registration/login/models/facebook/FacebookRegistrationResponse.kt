package com.alvora.tbapp.features.registration.login.models.facebook

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardsResponse
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Facebook response object
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FacebookRegistrationResponse(
    @JsonProperty(value = "LoginResponse")
    var loginResponse: String = "",
    @JsonProperty(value = "Addresses")
    var addresses: List<UserAddress> = emptyList(),
    @JsonProperty(value = "Moneycards")
    var moneyCards: MoneyCardsResponse = MoneyCardsResponse(),
    @JsonProperty(value = "UserData")
    var user: User? = null,
    @JsonProperty(value = "Error")
    var error: ErrorResponse? = null,
    @JsonProperty(value = "RequireCaptcha")
    var requireCaptcha: Boolean = false,
    @JsonProperty(value = "ShoppingCartGuid")
    var shoppingCartGuid: String = "",
    @JsonProperty(value = "Success")
    var success: Boolean = false
)
