/*
 * Handles two cases by id: 0 builds AppUpdateViewModel from four scope lookups typed by its
 * constructor parameters, and any other id installs p2 as the circle click callback on an
 * InputHandlerNode and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the map library's input node is internal in Kotlin, public on the JVM

package app.location

import app.update.coroutines.AppUpdateViewModel
import org.koin.core.scope.Scope
import com.google.android.gms.maps.model.Circle
import com.google.maps.android.compose.InputHandlerNode

class ViewModelDefinitions(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (id) {
            0 -> {
                val scope = p1 as Scope
                return AppUpdateViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }
            else -> {
                val node = p1 as InputHandlerNode
                // The cast checks only that p2 is a one-argument function, so a lambda expecting
                // another parameter type fails only when invoked.
                node.onCircleClick = p2 as Function1<Circle, Unit>
                return Unit
            }
        }
    }
}
