/*
 * Request payload that pairs an encrypted money card id with the wanted auto-credit subscription
 * state.
 */
package com.alvora.tbapp.features.auto_credit.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JalroTecSubscriptionBody(
    @JsonProperty("encryptedMoneycardId")
    val encryptedMoneycardId: String,
    @JsonProperty("jalroTecSubscribed")
    val jalroTecSubscribed: Boolean
)
