/*
 * Acts as a one-argument function whose behavior kind selects: kind 0 passes the argument and obj
 * to b0_2.a and returns Unit, while every other kind returns an offset.
 */
package app.galnora

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import common.b0_2
import common.y_2
import app.util.comparators.m0_2

class MappingLambda(val obj: Any, val kind: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                b0_2.a(p1 as m0_2, obj as y_2)
                return Unit
            }

            else -> {
                // Maps a size to a horizontal offset computed from its width.
                val size = p1 as IntSize
                // For example, a width of 200 with a halving function gives IntOffset(100, 0).
                val offsetX = (obj as (Int) -> Int)(size.width)
                return IntOffset(offsetX, 0)
            }
        }
    }
}
