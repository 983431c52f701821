/*
 * Request body for a check-in, sending ResId, the encrypted user id and the user's names; only the
 * thumbnail URL may be null, and it defaults to an empty string.
 */
package com.alvora.tbapp.features.mobilepayment.models

import com.fasterxml.jackson.annotation.JsonProperty

data class CheckInBody(
    @JsonProperty("ResId") var resId: Int,
    @JsonProperty("EncryptedUserId") var encryptedUserId: String,
    @JsonProperty("FirstName") var userFirstName: String,
    @JsonProperty("LastName") var userLastName: String,
    @JsonProperty("ThumbnailPhotoUrl") var userThumbnailPhotoUrl: String? = ""
)
