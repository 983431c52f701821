/*
 * Maps a restaurant JSON object with capitalized keys onto a Kotlin data class through Jackson,
 * keeping the enabled features as plain strings.
 */
package com.alvora.tbapp.features.mobilepayment.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read; id, localizationName and
 * distanceFromCurrentLocation have no defaults, while the other strings default to empty and
 * enabledFeatures to an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MobilePaymentBFFRestaurant(
    @JsonProperty("Id")
    var id: Int,
    @JsonProperty("LocalizationNames")
    val localizationName: Map<String, String>,
    @JsonProperty("LogoUrl")
    var logoUrl: String? = "",
    @JsonProperty("AddressStr")
    var addressString: String? = "",
    @JsonProperty("DistanceFromLocation")
    var distanceFromCurrentLocation: Double?,
    @JsonProperty("DistanceFromLocationStr")
    var distanceFromCurrentLocationString: String? = "",
    @JsonProperty("EnabledFeatures")
    var enabledFeatures: List<String> = emptyList()
)
