/*
 * Wraps a JSON object whose PageUrl key holds per-language page addresses, and can travel between
 * Android components as a Parcelable.
 */
package com.alvora.tbapp.features.account.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are skipped, a missing PageUrl leaves pageUrl null, and NON_EMPTY drops a null
 * pageUrl when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class Benefits(
    @JsonProperty("PageUrl")
    val pageUrl: PageUrl? = null
) : Parcelable
