/*
 * Request body for submitting a shopping cart by its id; both domain and website ids default to
 * the same fixed value.
 */
package com.alvora.tbapp.features.shoppingcart.models.data

import com.fasterxml.jackson.annotation.JsonProperty

data class ShoppingCartSubmitBody(

    @JsonProperty("shoppingCartGuid")
    var shoppingCartGuid: String,

    @JsonProperty("Domainid")
    var domainId: String = "examplebrand",

    @JsonProperty("Websiteid")
    var websiteId: String = "examplebrand"

)
