/*
 * Maps update priorities to the analytics priority types used by the tracker.
 */
package app.update.analytics

import com.alvora.tbapp.features.appupdate.analytics.UpdatePriorityType
import com.alvora.tbapp.features.appupdate.models.UpdatePriority

/**
 * The when has no else, so adding an UpdatePriority constant breaks compilation here until it is
 * mapped.
 */
internal fun UpdatePriority.toUpdatePriorityType(): UpdatePriorityType? = when (this) {
    UpdatePriority.NORMAL -> UpdatePriorityType.NORMAL
    UpdatePriority.CRITICAL -> UpdatePriorityType.CRITICAL
    // NOT_AVAILABLE has no analytics type, so callers get null.
    UpdatePriority.NOT_AVAILABLE -> null
}
