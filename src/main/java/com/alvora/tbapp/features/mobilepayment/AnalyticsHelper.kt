package com.alvora.tbapp.features.mobilepayment

import analytics.AnalyticsTracker
import androidx.fragment.app.FragmentActivity

/** The mobile-payment activity's way into analytics: screen views reported for [activity]. */
class AnalyticsHelper(private val activity: FragmentActivity) {
    fun trackScreen(screenId: String) = AnalyticsTracker.trackScreen(activity, screenId)
}
