/*
 * Emits a surface as a box-style layout node hosting the given content. The surface color is
 * resolved for the given elevation from an overlay read from DraggableDefaults, and the modifier
 * chain adds shape, color, border and stroke, then semantics, then a pointer input handler. The
 * semantics block and the handler are each remembered once per composition position. The node is
 * created or reused, configured, filled with content and closed, in that order.
 */
package app.draggable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import nodes.NodeUpdates

class PointerContent(
    val modifier: Modifier,
    val shape: Shape,
    val backgroundColor: Color,
    val elevation: Float,
    val sceneShape: BorderStroke?,
    val stroke: Float,
    val content: ComposableLambda,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p0: Composer, p1: Int) {
        if (p0.t(p1 and 0x1, (p1 and 0x3) != 0x2)) {
            // The overlay comes from the static float-state local and may be null. It goes to
            // colorAtElevation together with the background color and the elevation.
            val config = p0.consume(DraggableDefaults.defaultFloatState) as SurfaceOverlay?
            val color = SurfaceSupport.colorAtElevation(backgroundColor, config, elevation, p0)
            // The color passed here is the elevation-adjusted one, not backgroundColor.
            val baseModifier = SurfaceSupport.surfaceModifier(modifier, shape, color, sceneShape, stroke)

            // This block is remembered without keys, so one SurfaceSemantics instance serves every
            // recomposition at this position.
            var semanticsValue = p0.rememberedValue()
            if (semanticsValue == Composer.Empty) {
                semanticsValue = SurfaceSemantics(0)
                p0.updateRememberedValue(semanticsValue)
            }
            val composed = baseModifier.semantics(
                mergeDescendants = false,
                properties = semanticsValue as (SemanticsPropertyReceiver) -> Unit,
            )

            var handler = p0.rememberedValue()
            if (handler == Composer.Empty) {
                // The shared handler instance is stored once in the slot table.
                handler = SurfacePointerInput.handler
                p0.updateRememberedValue(handler)
            }
            // With Unit as the key, the pointer input block is never restarted because of a key
            // change.
            val withPointerInput = composed.pointerInput(Unit, handler as PointerInputEventHandler)

            // Box-style layout node hosting the content
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
            val keyHash = p0.compoundKeyHash
            val localMap = p0.currentCompositionLocalMap
            val materialized = p0.materializeModifier(withPointerInput)
            val factory = ComposeUiNode.Constructor
            if (p0.applier == null) {
                kotlin.jvm.internal.t_2.c()
            }
            p0.startReusableNode()
            if (p0.inserting) {
                p0.createNode(factory)
            } else {
                p0.useNode()
            }
            Updater<ComposeUiNode>(p0).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p0).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion, or when it differs from the value read from
            // the slot.
            if (p0.inserting || p0.rememberedValue() != keyHash) {
                NodeUpdates.setCompositeKeyHash(keyHash, p0, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(p0).set(materialized, ComposeUiNode.SetModifier)
            // The content receives 0 as its change flags.
            content.invoke(p0, 0)
            p0.endNode()
        } else {
            p0.skipToGroupEnd()
        }
    }
}
