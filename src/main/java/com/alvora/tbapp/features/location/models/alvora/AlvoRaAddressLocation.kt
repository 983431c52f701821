/*
 * Holds one address as Jackson maps it from and to JSON: city and street each by id and name, plus
 * house number, latitude and longitude.
 */
package com.alvora.tbapp.features.location.models.alvora

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are skipped when reading; when writing, null or empty strings, such as
 * the empty defaults, are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AlvoRaAddressLocation(
        @JsonProperty("HouseNumber")
        var houseNumber: String? = "",
        @JsonProperty("CityName")
        var cityName: String? = "",
        @JsonProperty("CityId")
        var cityId: Int = 0,
        @JsonProperty("StreetId")
        var streetId: Int = 0,
        @JsonProperty("StreetName")
        var streetName: String? = "",
        @JsonProperty("Latitude")
        var latitude: Double = 0.0,
        @JsonProperty("Longitude")
        var longitude: Double = 0.0
)
