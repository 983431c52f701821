/*
 * Holds delivery-tracking data for an order. The JsonAlias entries let Jackson accept either
 * capitalised or camelCase field names. Parcelize generates the Parcelable code, so the object can
 * be passed between Android components.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.models

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * NON_EMPTY leaves out empty strings when writing JSON. Unknown incoming properties are ignored
 * rather than failing deserialisation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@Parcelize
data class TrackerDetails(
    @JsonAlias("ScooberJobTrackerUrl", "trackingUrl") var scooberJobTrackerUrl: String = "",
    @JsonAlias("ScooberJobStatus", "status") var scooberJobStatus: String = "",
    @JsonProperty("OrderId") var scooberOrderId: Int,
    @JsonAlias("ShoppingCartGuid", "shoppingcartGuid") var scooberShoppingCartGuid: String = "",
    @JsonProperty("statusLastUpdated") var statusLastUpdated: String = "",
    @JsonProperty("ShowPushNotification") var ShowPushNotification: Boolean = true,
) : Parcelable
