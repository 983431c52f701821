/*
 * Enumerates three tracker states, each named relative to the ETA.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.views.compose.components

enum class ODTrackerState {
    ON_TIME, TEN_MINUTES_FROM_ETA, TWENTY_MINUTES_AFTER_ETA
}
