/*
 * Carries a restaurant review as a JSON request body, filling the shared BaseReviewBody fields
 * plus culture settings.
 */
package com.alvora.tbapp.features.revieworder.model

import app.language.LanguageSettings
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Here transactionId is a string field rather than an override, resId is written under the
 * restaurantId key, and uiCulture reads the language code whenever an instance is built.
 */
data class RestaurantReviewBody(

    @JsonProperty("comments")
    override var comments: String,
    @JsonProperty("restaurantId")
    override var resId: Int,
    @JsonProperty("ranking")
    override var ranking: Int,
    @JsonProperty("transactionType")
    override var transactionType: String,
    @JsonProperty("transactionId")
    var transactionIdStr: String,
    @JsonProperty("reviewId")
    override var reviewId: Int,

    @JsonProperty("culture")
    var culture: String = "he-IL",
    @JsonProperty("uiCulture")
    var uiCulture: String = LanguageSettings.languageCode,

    ) : BaseReviewBody()
