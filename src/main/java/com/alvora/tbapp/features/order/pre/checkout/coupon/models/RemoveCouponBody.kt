/*
 * Jackson request body that names a shopping cart by guid, along with domain, website and culture
 * values that all have defaults.
 */
package com.alvora.tbapp.features.order.pre.checkout.coupon.models

import com.fasterxml.jackson.annotation.JsonProperty
import app.language.LanguageSettings

/**
 * culture is fixed at he-IL, but uiCulture reads LanguageSettings.languageCode each time an
 * instance is built, so the two can differ.
 */
data class RemoveCouponBody(
        @param:JsonProperty("shoppingCartGuid")
        var shoppingCartGuid: String,
        @param:JsonProperty("domainID")
        var domainId: String = "10bis",
        @param:JsonProperty("websiteID")
        var websiteId: String = "10bis",
        @param:JsonProperty("culture")
        var culture: String = "he-IL",
        @param:JsonProperty("uiCulture")
        var uiCulture: String = LanguageSettings.languageCode
)
