/*
 * Gathers each preference group from one JSON object. Three single Preference fields have no
 * default, and three lists default to empty. Tag entries are declared as TagPreference, so they
 * lack KosherPreference's flag. Appendable cuisine entries are read from the singular
 * AppendableCuisinePreference key.
 */
package com.alvora.tbapp.features.filters.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
class Preferences(
    @JsonProperty("FreeDeliveryPreferences") val freeDeliveryPreferences: Preference,
    @JsonProperty("ScooberPreferences") val scooberPreferences: Preference,
    @JsonProperty("CustomPreferences") val customPreferences: Preference,
    @JsonProperty("TagPreferences") val tagPreferences: List<TagPreference> = emptyList(),
    @JsonProperty("AppendableCuisinePreference") val appendableCuisinePreferences: List<Preference> = emptyList(),
    @JsonProperty("KosherPreferences") val kosherPreferences: List<KosherPreference> = emptyList()
)
