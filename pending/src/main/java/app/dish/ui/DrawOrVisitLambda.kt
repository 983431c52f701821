/*
 * Packs two unrelated callbacks into one function object, chosen by kind. A kind of 0 builds a
 * gradient overlay for a cached draw, and any other value hands the argument to the captured
 * builder. The captured value must match the kind, or the casts throw.
 */
package app.dish.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import json.element.j_2
import zf0.d_2

class DrawOrVisitLambda(private val captured: Any, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> invoke(p1 as CacheDrawScope)
        else -> invoke(p1 as j_2)
    }

    // Appends the node to the element currently on top of the builder's stack
    private fun invoke(node: j_2) {
        val builder = captured as d_2
        builder.V(builder.a.last(), node)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke(drawScope: CacheDrawScope): DrawResult {
        val isVisibleState = captured as MutableState<Boolean>
        // Fades from transparent at half height to 60% black at the bottom, so a 400px tall area
        // runs from y 200 to y 400.
        val brush = Brush.verticalGradient(
            listOf(
                Color.Transparent,
                Color.Black.copy(alpha = 0.6F)
            ),
            startY = drawScope.size.height * 0.5F,
            endY = drawScope.size.height
        )
        return drawScope.onDrawWithContent(DrawBrushOverlayBlock(brush, isVisibleState))
    }
}
