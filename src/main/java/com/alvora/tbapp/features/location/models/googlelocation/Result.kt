/*
 * Holds one entry of a location lookup JSON response. Jackson maps snake_case keys such as
 * address_components and place_id onto camelCase properties.
 */
package com.alvora.tbapp.features.location.models.googlelocation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable and unknown keys are ignored. A missing key therefore yields null and
 * an extra key is skipped, so neither fails deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Result(

    @JsonProperty("address_components")
    var addressComponents: List<AddressComponent>?,

    @JsonProperty("formatted_address")
    var formattedAddress: String?,

    @JsonProperty("geometry")
    var geometry: Geometry?,

    @JsonProperty("place_id")
    var placeId: String?,

    @JsonProperty("plus_code")
    var plusCode: PlusCode?,

    @JsonProperty("types")
    var types: List<String>?
)
