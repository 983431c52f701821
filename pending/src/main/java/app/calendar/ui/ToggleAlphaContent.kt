/*
 * Runs one of two callbacks, chosen by kind, against a shared MutableState.
 */
package app.calendar.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class ToggleAlphaContent(
    val kind: Int,
    val state: MutableState<*>,
) : Function1<Any?, Unit> {

    // kind selects which of the two lambda bodies runs
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activeState = state as MutableIntState
                val layoutScope = p1 as GraphicsLayerScope
                var visible = false
                val activeTime = activeState.intValue
                // visible is true only while activeTime is below kg0.a_2().b(); for example, 5
                // against 10 passes 1f to layoutScope.b, while 10 against 10 passes 0f.
                if (activeTime < kg0.a_2().b()) visible = true
                layoutScope.b(if (visible) 1f else 0f)
            }
            else -> {
                // Every kind other than 0 lands here, and the casts throw ClassCastException on
                // non-Boolean values.
                val s = state as State<*>
                p1 as Boolean
                s.value as Boolean
                s.value as Boolean
            }
        }
    }
}
