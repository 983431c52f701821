/*
 * Maps the JSON "reviewsList" array to user reviews; if that key is absent, the list stays empty.
 */
package com.alvora.tbapp.features.restaurants.models.review

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RestaurantReviewsWrapper(

		@JsonProperty("reviewsList")
		var reviews: List<UserReview> = emptyList()
)
