/*
 * Picks its action by id: 0 returns a new AppUpdateAnalyticsTracker and ignores both arguments,
 * while every other id writes p2 into the j0_2 node's b.value and returns Unit.
 */
package app.location

import app.update.analytics.AppUpdateAnalyticsTracker
import maps.ui.j0_2

class RepositoryDefinitions(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (id) {
            0 -> return AppUpdateAnalyticsTracker()
            else -> {
                val node = p1 as j0_2
                node.b.value = p2 as Function1<Any?, Unit>
                return Unit
            }
        }
    }
}
