/*
 * Reply to a check-in that keeps only CheckinId and skips every other JSON key; the id defaults to
 * an empty string.
 */
package com.alvora.tbapp.features.mobilepayment.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CheckInResponse(
    @JsonProperty("CheckinId") var checkInId: String? = "",
)
