/*
 * Wraps a deferred onActivityResumed call for one activity so it can be posted as a Runnable.
 */
package app.monitor

import android.app.Activity
import app.callbacks3.ActivityLifecycleCallbacks

internal class ActivityResumeRunnable(
    private val impressions: ActivityLifecycleCallbacks,
    private val activity: Activity
) : Runnable {
    override fun run() {
        impressions.onActivityResumed(activity)
    }
}
