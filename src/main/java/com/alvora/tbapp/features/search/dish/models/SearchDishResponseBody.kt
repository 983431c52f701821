package com.alvora.tbapp.features.search.dish.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The dishes that matched a dish search. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchDishResponseBody(
    @JsonProperty("Dishes")
    val dishes: List<SearchDishResponse> = emptyList(),
)

/** One matching dish: its id and name, and the id of the restaurant that serves it. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchDishResponse(
    @JsonProperty("DishId")
    val dishId: Int = 0,
    @JsonProperty("DishName")
    val name: String = "",
    @JsonProperty("RestaurantId")
    val resId: Int = 0,
)
