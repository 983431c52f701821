/*
 * Preset ErrorResponse with code "300" and description "Network unavailable", built with no
 * arguments.
 */
package com.alvora.network.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class NetworkUnavailableErrorResponse : ErrorResponse(
    code = "300",
    description = "Network unavailable"
)
