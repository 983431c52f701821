/*
 * Receives destroyed, paused and resumed activity events, plus inherited failure reports.
 */
package app.callbacks3

import android.app.Activity

interface ActivityLifecycleCallbacks : ErrorCallbacks {
    fun onActivityDestroyed(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun onActivityResumed(activity: Activity)
}
