/*
 * A broadcast receiver whose onReceive takes no action on any intent it receives.
 */
package com.alvora.tbapp.analytics.trackers.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class InstallReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
    }
}
