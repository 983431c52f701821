/*
 * Holds one line of a shopping cart bill, such as a tip or tax amount with its caption and display
 * priority, read from JSON and passed between Android components as a Parcelable.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.modules.network

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are ignored, and empty strings are left out on writing.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShoppingCartBillingLine(
    @param:JsonProperty("type") var type: ShoppingCartBillingLineType = ShoppingCartBillingLineType.CustomFee,
    @param:JsonProperty("amount") var amount: Double = 0.0,
    @param:JsonProperty("priority") var priority: Int = -1,
    @param:JsonProperty("caption") var caption: String = "") : Parcelable
