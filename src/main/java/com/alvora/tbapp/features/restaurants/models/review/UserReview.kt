/*
 * One user review read from JSON, with its rank and date kept as plain strings. Absent keys leave
 * empty strings, and unknown keys are ignored.
 */
package com.alvora.tbapp.features.restaurants.models.review

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UserReview(

        @JsonProperty("ReviewText")
        var review: String = "",

        @JsonProperty("ShortUserName")
        var shortUserName: String = "",

        @JsonProperty("ReviewRank")
        var rank: String = "",

        @JsonProperty("ReviewDateString")
        var date: String = ""
)
