/*
 * Parcelable model of a multipass card's balance, number, title, image links and description, so
 * it can be passed between Android components.
 */
package com.alvora.tbapp.features.multipass.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are ignored on read, and empty strings are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class MultiPassDetails(val balance: Double,
						   val cardNumber: String,
						   val amountTitle: String,
						   val logoUrl: String,
						   val imageUrl: String,
							val description: String) : Parcelable
