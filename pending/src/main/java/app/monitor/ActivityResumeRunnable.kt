package app.monitor

import android.app.Activity

/**
 * Wraps onActivityResumed so it can run later as a Runnable.
 */
internal class ActivityResumeRunnable(
    private val impressions: ActivityLifecycleObserver,
    private val activity: Activity
) : Runnable {
    override fun run() {
        impressions.onActivityResumed(activity)
    }
}
