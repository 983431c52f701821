/*
 * Request body pairing a permit code with a shopping cart GUID. The domain and website IDs fall
 * back to defaults unless they are given.
 */
package com.alvora.tbapp.features.shoppingcart.models.data

import com.fasterxml.jackson.annotation.JsonProperty

data class DrataNiaBody (
    @JsonProperty("permitCode")
    var permitCode: String,
    @JsonProperty("shoppingCartGuid")
    var shoppingCartGuid: String,
    @JsonProperty("Domainid")
    var domainId: String = "10bis",
    @JsonProperty("Websiteid")
    var websiteId: String = "10bis"
)
