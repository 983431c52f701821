/*
 * Declares the update-screen analytics calls: views and clicks for normal and critical statuses,
 * and views and clicks keyed by update priority. Click methods also take a ClickType naming the
 * link pressed.
 */
package app.update.analytics

import com.alvora.tbapp.features.appupdate.analytics.ClickType
import com.alvora.tbapp.features.appupdate.analytics.CriticalUpdateStatus
import com.alvora.tbapp.features.appupdate.analytics.NormalUpdateStatus
import com.alvora.tbapp.features.appupdate.models.UpdatePriority

interface AppUpdateAnalytics {
    fun trackNormalStatusViewed(updateStatus: NormalUpdateStatus)

    /**
     * Takes an UpdatePriority rather than a status, so the implementation must map it to a
     * priority type itself.
     */
    fun trackUpdateRequiredViewed(updatePriority: UpdatePriority)

    fun trackSuccessfulUpdateViewed(updatePriority: UpdatePriority)

    fun trackNormalStatusClick(updateStatus: NormalUpdateStatus, clickType: ClickType)

    fun trackCriticalStatusViewed(updateStatus: CriticalUpdateStatus)

    fun trackCriticalStatusClick(updateStatus: CriticalUpdateStatus, clickType: ClickType)

    fun trackUpdateClick(updatePriority: UpdatePriority, clickType: ClickType)
}
