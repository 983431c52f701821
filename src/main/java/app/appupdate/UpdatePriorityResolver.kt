/*
 * A one-method contract that turns a version code into an UpdatePriority, so a lambda can
 * implement it.
 */
package app.appupdate

import com.alvora.tbapp.features.appupdate.models.UpdatePriority

fun interface UpdatePriorityResolver {
    fun priorityForVersion(versionCode: Int): UpdatePriority
}
