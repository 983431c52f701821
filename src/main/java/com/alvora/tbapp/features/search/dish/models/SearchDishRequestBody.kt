package com.alvora.tbapp.features.search.dish.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of the dish search: the text typed, and the ids of the restaurants whose dishes are searched.
 */
data class SearchDishRequestBody(
    @JsonProperty("SearchText")
    val searchText: String,
    @JsonProperty("RestaurantIds")
    val restaurantIds: List<Int>,
) {
    constructor(searchText: CharSequence, restaurantIds: List<Int>) : this(searchText.toString(), restaurantIds)
}
