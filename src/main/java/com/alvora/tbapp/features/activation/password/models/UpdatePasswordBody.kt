package com.alvora.tbapp.features.activation.password.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request body for updating the user's password.
 *
 * @param currentPassword - current password
 * @param newPassword - new password
 * @param domainid - domain id, has a default value
 * @param websiteid - website id, has a default value
 */
class UpdatePasswordBody(
    @JsonProperty("CurrentPassword")
    val currentPassword: String,
    @JsonProperty("NewPassword")
    val newPassword: String,
    @JsonProperty("Domainid")
    val domainid: String = "10bis",
    @JsonProperty("Websiteid")
    val websiteid: String = "10bis",
)
