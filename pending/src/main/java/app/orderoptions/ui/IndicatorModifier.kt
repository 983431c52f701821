/*
 * Returns the modifier that attaches an IndicatorLayerBlock to the segment at index. When animated
 * is true, it passes state.progress.value and SegmentControlKt.indicatorInset to g_2.b and g_2.a
 * and uses the states they return. When animated is false, it passes the fixed values 1.0f and
 * 0.dp instead. The block is kept in the composer's remembered slot, so the same instance is
 * reused across recompositions until an input changes.
 */
package app.orderoptions.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import animation.core.g_2

class IndicatorModifier(
    private val animated: Boolean,
    private val state: SegmentedControlState,
    private val index: Int
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.startReplaceGroup(-50839224)
        val progressState = g_2.b(
            if (animated) {
                state.progress.value
            } else {
                1.0f
            },
            null,
            null,
            composer,
            0,
            30
        )
        val offsetState = g_2.a(
            if (animated) {
                SegmentControlKt.indicatorInset
            } else {
                0.dp
            },
            null,
            null,
            composer,
            0,
            14
        )
        // Bitwise or, rather than ||, makes all four changed() calls run on every pass, which
        // keeps the composer's stored comparisons in step. A new block is built when any input
        // differs or nothing has been remembered yet.
        var invoke = composer.changed(progressState) or
                composer.changed(index) or
                composer.changed(state) or
                composer.changed(offsetState)
        var rememberedValue: Any? = composer.rememberedValue()
        if (invoke || rememberedValue == Composer.Empty) {
            rememberedValue = IndicatorLayerBlock(
                index,
                state,
                progressState,
                offsetState
            )
            composer.updateRememberedValue(rememberedValue)
        }
        val graphicsLayer: Modifier =
            modifier.graphicsLayer(
                block = rememberedValue as (GraphicsLayerScope.() -> Unit)
            )
        composer.endReplaceGroup()
        return graphicsLayer
    }
}
