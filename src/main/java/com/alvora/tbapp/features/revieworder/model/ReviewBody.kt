/*
 * Carries a review as a JSON request body with an encrypted user id, filling the BaseReviewBody
 * fields with numeric ids.
 */
package com.alvora.tbapp.features.revieworder.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Here transactionId overrides as an Int and resId keeps its own JSON key; only encryptedUserId
 * has a default.
 */
data class ReviewBody(

    @JsonProperty("encryptedUserId")
    var encryptedUserId: String = "",

    @JsonProperty("comments")
    override var comments: String,

    @JsonProperty("resId")
    override var resId: Int,

    @JsonProperty("ranking")
    override var ranking: Int,

    @JsonProperty("transactionType")
    override var transactionType: String,

    @JsonProperty("transactionId")
    override var transactionId: Int,

    @JsonProperty("reviewId")
    override var reviewId: Int,

    ) : BaseReviewBody()
