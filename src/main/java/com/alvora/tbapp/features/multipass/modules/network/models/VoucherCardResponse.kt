/*
 * Network response for a voucher card that maps each JSON key by name and is Parcelable, so it can
 * travel in a Bundle.
 */
package com.alvora.tbapp.features.multipass.modules.network.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class VoucherCardResponse(@JsonProperty("id") val id: Int = -1,
							   @JsonProperty("cardNumber") val cardNumber: String = "",
							   @JsonProperty("amountTitle") val amountTitle: String = "",
							   @JsonProperty("balance") val balance: Double = 0.0,
							   @JsonProperty("logo") val logo: String = "",
							   @JsonProperty("image") val image: String = "",
							   @JsonProperty("description") val description: String = "") : Parcelable
