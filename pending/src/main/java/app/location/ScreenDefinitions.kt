/*
 * Chooses one of five behaviours by id: 0 assembles UpdateStatusRepositoryImpl from a Koin scope,
 * 1 either draws a title bar or calls composer.H(), 2 merges a context element into a context, 3
 * builds an order-time state factory, and other ids assign p2 into a j0_2 node.
 */
package app.location

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.restaurant.ordertime.DefaultOrderTimeStateFactory
import app.update3.UpdateStatusRepositoryImpl
import androidx.compose.runtime.r_2
import com.alvora.tbapp.R
import le0.c_2
import le0.e_2
import le0.g_2
import org.koin.core.scope.Scope
import ui.drawTitleBar
import maps.ui.j0_2

class ScreenDefinitions(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (id) {
            0 -> {
                val scope = p1 as Scope
                // Each argument is resolved by the parameter type it is passed to, so a missing
                // definition for any of them fails here.
                return UpdateStatusRepositoryImpl(
                    updateInfoSource = scope.get(),
                    updatePriorityResolver = scope.get(),
                    updateStateStore = scope.get(),
                    coroutineScope = scope.get<CoroutineScope>(),
                )
            }
            1 -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                // The low bit of changed and whether its low two bits equal 2 go to composer.t;
                // changed = 3 gives (1, true), changed = 2 gives (0, false).
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    drawTitleBar(
                        null,
                        d3.g_2.c(composer, R.string.page_order_history_order_title),
                        0,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        384,
                        121,
                    )
                } else {
                    composer.H()
                }
                return Unit
            }
            2 -> {
                // Adds an element to a context, keeping the continuation interceptor last.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.a_2
                var result: CoroutineContext = element
                // Removing the element's own key first means an entry with the same key is
                // replaced, not kept twice.
                val removed = acc.minusKey(element.key)
                val empty = g_2.a
                // When removing the key leaves exactly g_2.a, the element is returned by itself.
                if (removed !== empty) {
                    val interceptorKey = e_2.a_2.a
                    val interceptor = removed.get(interceptorKey)
                    if (interceptor == null) {
                        result = c_2(element, removed)
                    } else {
                        val left = removed.minusKey(interceptorKey)
                        result = if (left === empty) {
                            c_2(interceptor, result)
                        } else {
                            c_2(interceptor, c_2(element, left))
                        }
                    }
                }
                return result
            }
            3 -> return DefaultOrderTimeStateFactory()
            else -> {
                val node = p1 as j0_2
                node.k.value = p2 as Function1<Any?, Unit>
                return Unit
            }
        }
    }
}
