/*
 * Holds one collection entry of the restaurant list response as Jackson binds it: titles, images,
 * tags, the restaurant ids it covers and optional highlight info, with a default for any missing
 * key.
 */
package com.alvora.tbapp.features.restaurants.list.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read. On write, empty strings and lists are left out, so the
 * empty defaults are never serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ItemCollection(
    @JsonProperty("Id") var id: Int = -1,
    @JsonProperty("Title") var title: String = "",
    @JsonProperty("Subtitle") var subtitle: String = "",
    @JsonProperty("ContentType") var contentType: String = "",
    @JsonProperty("IconUrl") var iconUrl: String = "",
    @JsonProperty("MiniFeedDesc") var miniFeedDesc: String = "",
    @JsonProperty("MiniFeedUrlImage") var miniFeedUrlImage: String = "",
    @JsonProperty("OrderTypeViewTags") var orderTypeViewTags: String = "",

    @JsonProperty("ResIds") var resIds: List<Int> = listOf(),

    @JsonProperty("Name") val name: String = "",
    @JsonProperty("HighlightInfo") val highlightInfo: HighlightInfo? = null,
)
