/*
 * Reorder request body: cart GUID, order id and AddDishesAnyway flag, all required, since none has
 * a default.
 */
package com.alvora.tbapp.features.reorder.models

import com.fasterxml.jackson.annotation.JsonProperty

data class ReorderBody(
    @JsonProperty("shoppingCartGuid") var shoppingCartGuid: String,
    @JsonProperty("orderId") var orderId: Int,
    @JsonProperty("AddDishesAnyway") var addDishesAnyway: Boolean

)
