/*
 * Maps a version code to an update priority, reading the remote boolean flag "critical_app_update"
 * anew on each call.
 */
package app.appupdate

import com.alvora.tbapp.features.appupdate.models.UpdatePriority
import feature.flags.FeatureType
import feature.flags.JetFeatureManager

class ConfigUpdatePriorityResolver(
    val remoteConfig: JetFeatureManager,
) : UpdatePriorityResolver {

    override fun priorityForVersion(versionCode: Int): UpdatePriority {
        // The cast throws if the flag's value is not a Boolean.
        val isCriticalUpdateForced = remoteConfig.getFeatureValue(FeatureType.BooleanFeatureType, "critical_app_update") as Boolean
        return when {
            // With the flag on, version 5235 gets CRITICAL and version 5234 gets NORMAL.
            isCriticalUpdateForced && versionCode >= 5235 -> UpdatePriority.CRITICAL
            // With the critical flag on, versions below 5235 still get a normal update.
            isCriticalUpdateForced -> UpdatePriority.NORMAL
            // With the flag off, version 5235 gets NORMAL and version 5234 gets NOT_AVAILABLE.
            versionCode >= 5235 -> UpdatePriority.NORMAL
            else -> UpdatePriority.NOT_AVAILABLE
        }
    }
}
