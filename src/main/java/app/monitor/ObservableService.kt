/*
 * Observable of activity lifecycle callbacks that can be attached to an ImpressionTracker and
 * stopped.
 */
package app.monitor

import app.callbacks3.ActivityLifecycleCallbacks
import consent.ImpressionTracker

internal interface ObservableService : Observable<ActivityLifecycleCallbacks> {

    fun attach(impressions: ImpressionTracker)

    fun stop()

}
