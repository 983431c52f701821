/*
 * Wraps the banner list that the JSON sends under the key orderBanners.
 */
package com.alvora.tbapp.features.order.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If the key is missing, the list is empty rather than null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ActiveOrdersBannerResponse(
    @JsonProperty("orderBanners")
    var activeOrdersBanners: List<ActiveFenteNo> = emptyList()
)
