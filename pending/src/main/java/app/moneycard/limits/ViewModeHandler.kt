/*
 * Serves two roles, chosen by kind. Kind 0 is the same length filter as MaxLengthFilteredChange,
 * with shapeProvider as the callback and colors as the MutableIntState limit. Other kinds run
 * inside a draw cache: they build shapeProvider's outline for the current size and layout
 * direction and return onDrawBehind with o2_2 built from that outline and colors.
 */
package app.moneycard.limits

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import app.lambdas.gj_2
import app.compose2.o2_2

class ViewModeHandler(
    private val kind: Int,
    private val shapeProvider: Any,
    private val colors: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onValueChange = shapeProvider as (TextFieldValue) -> Unit
                val maxLength = colors as MutableIntState
                val it = p1 as TextFieldValue
                if (it.text.length <= maxLength.intValue) onValueChange(it)
                return Unit
            }
            else -> {
                val drawScope = p1 as CacheDrawScope
                val shape = shapeProvider as Shape
                // The cache scope itself is passed as the Density, so dp-based shape sizes resolve
                // against the current screen density.
                val outline = shape.createOutline(
                    drawScope.size,
                    drawScope.layoutDirection,
                    drawScope
                )
                return drawScope.onDrawBehind(o2_2(outline, colors as gj_2.a))
            }
        }
    }
}
