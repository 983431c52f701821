/*
 * Dispatches on id: 0 wraps the scope's b_2 in PlayUpdateInfoSource, 1 wraps the
 * OrderTimeRepository in OrderTimeFlowSource, and any other id stores p2 as a one-argument
 * function into the j0_2 node's h.value, returning Unit.
 */
package app.location

import app.update.flow.PlayUpdateInfoSource
import com.google.android.play.core.appupdate.b_2
import org.koin.core.scope.Scope
import orderoptions.repository.OrderTimeRepository
import orderoptions.usecases.OrderTimeFlowSource
import maps.ui.j0_2

class ServiceDefinitions(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (id) {
            0 -> {
                // p1 must be a Koin Scope here; any other value fails the cast.
                val appUpdateManager = (p1 as Scope).get<b_2>()
                return PlayUpdateInfoSource(appUpdateManager)
            }
            1 -> return OrderTimeFlowSource((p1 as Scope).get<OrderTimeRepository>())
            else -> {
                val node = p1 as j0_2
                node.h.value = p2 as Function1<Any?, Unit>
                return Unit
            }
        }
    }
}
