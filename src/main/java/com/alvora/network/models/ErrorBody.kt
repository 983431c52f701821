/*
 * Error body model with type, title, status, detail and instance fields.
 */
package com.alvora.network.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import annotations.ModelAnnotation

/**
 * Each field has a default, so missing keys read as "Unknown" or status -999.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@ModelAnnotation
data class ErrorBody(
    val type: String = "Unknown",
    val title: String = "Unknown",
    val status: Int = -999,
    val detail: String = "Unknown",
    val instance: String = "Unknown"
)
