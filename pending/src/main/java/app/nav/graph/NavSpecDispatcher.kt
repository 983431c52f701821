/*
 * Single-argument callback where id 0 builds a 700 ms fade-in without reading p1, id 1 passes p1
 * as a String to b, and other ids return Unit.
 */
package app.nav.graph

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import io.intercom.android.sdk.m5.conversation.ui.components.row.b

class NavSpecDispatcher(private val dispatchId: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (dispatchId) {
            0 -> fadeIn(tween(700))
            1 -> b(p1 as String)
            else -> Unit
        }
    }
}
