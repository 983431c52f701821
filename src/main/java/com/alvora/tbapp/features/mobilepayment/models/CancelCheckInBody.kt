/*
 * Request body that cancels a check-in, sent under the lower-camel-case JSON keys checkinId and
 * encryptedUserId.
 */
package com.alvora.tbapp.features.mobilepayment.models

import com.fasterxml.jackson.annotation.JsonProperty

data class CancelCheckInBody(
    @JsonProperty("checkinId") var checkInId: String,
    @JsonProperty("encryptedUserId") var encryptedUserId: String,
)
