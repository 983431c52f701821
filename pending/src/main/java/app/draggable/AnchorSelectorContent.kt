/*
 * Draws one selectable item as a composable lambda that wraps caller content in a box-style layout
 * node. The node's scale, alpha and semantics depend on whether the current state equals the
 * target state. invoke derives tween timing from that selection flag, then stores a click action,
 * two Animatable values and two effect objects in the composer's remembered slots. It hands each
 * effect to the runtime together with the selection flag. The animated values drive a
 * graphicsLayer modifier with semantics added on top, and the node is then created or reused,
 * configured and given the content. Remembered slots are read by position, so the order of the
 * rememberedValue calls must stay the same on every pass.
 */
package app.draggable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import layoutcontent.ContentCalls
import nodes.NodeUpdates
import selection.ItemLists

/**
 * invoke treats the item as selected only when currentState equals targetState. label and
 * currentState also feed the semantics block.
 */
class AnchorSelectorContent(
    val currentState: SelectorState,
    val targetState: SelectorState,
    val items: List<*>,
    val onItemSelected: SelectionHandler,
    val label: String,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(content: Function2<Composer, Int, Unit>, p1: Composer, p2: Int) {
        var invalid = p2
        // When the caller left the content's change bits (mask 0x6) at zero, 4 or 2 is ORed in
        // from the check on content before the flags are used below.
        if ((invalid and 0x6) == 0) {
            invalid = invalid or if (app.text3.D(content)) 4 else 2
        }
        // The body runs only when this call on the composer returns true for the masked flag bits.
        // Otherwise the else branch skips the whole group.
        if (p1.t(invalid and 0x1, (invalid and 0x13) != 0x12)) {
            val current = currentState
            val selected = current == targetState
            // A selected item animates over 150 ms, an item that is not selected over 75 ms.
            val duration = if (selected) 150 else 75
            // The 75 ms delay applies only to a selected item whose filtered item list does not
            // hold exactly one entry. A selected item with three filtered items gets a 150 ms
            // tween after 75 ms, a selected item with one filtered item gets 150 ms with no delay,
            // and an item that is not selected gets 75 ms with no delay.
            val maxDelay = if (selected && ItemLists.filterItems(items).size != 1) 75 else 0
            val animationSpec = TweenSpec<Float>(duration, maxDelay, LinearEasing)

            // The click action is rebuilt only when the checks on the current state or the
            // selection handler report a change. Otherwise the remembered instance is reused.
            val onClickChanged = app.text3.D(current) or app.text3.D(onItemSelected)
            var onClickValue = p1.rememberedValue()
            if (onClickChanged || onClickValue == Composer.Empty) {
                onClickValue = SelectAction(current, onItemSelected)
                p1.updateRememberedValue(onClickValue)
            }
            val onClick = onClickValue as () -> Unit

            var animatableValue = p1.rememberedValue()
            if (animatableValue == Composer.Empty) {
                // The fade value starts at 0 for a selected item and at 1 otherwise. It is
                // remembered without keys, so it is created once, and later selection changes
                // reach it only through the FadeEffect built below.
                animatableValue = Animatable(if (!selected) 1f else 0f)
                p1.updateRememberedValue(animatableValue)
            }
            val animatable = animatableValue as Animatable<Float, AnimationVector1D>
            // The fade effect is rebuilt when any of these checks reports a change: the
            // animatable, the selection flag, the tween spec or the click action.
            val alphaEffectChanged = app.text3.D(animatable) or p1.changed(selected) or
                app.text3.D(animationSpec) or app.text3.O(onClick)
            var alphaEffect = p1.rememberedValue()
            if (alphaEffectChanged || alphaEffect == Composer.Empty) {
                alphaEffect = FadeEffect(animatable, selected, animationSpec, onClick, null)
                p1.updateRememberedValue(alphaEffect)
            }
            // The effect is registered with the selection flag as its key argument. The scale
            // effect below uses the same key.
            androidx.compose.runtime.e1_2.d(p1, selected, alphaEffect as Function2<*, *, *>)
            // Reading this State's value during composition subscribes the composable, so it
            // recomposes as the animation runs.
            val progressAnim = animatable.asState()

            val colorAlphaSpec = TweenSpec<Float>(duration, maxDelay, FastOutSlowInEasing)
            var animatable2Value = p1.rememberedValue()
            if (animatable2Value == Composer.Empty) {
                // Scale starts at 0.8 for a selected item and at 1 otherwise. Like the fade value,
                // it is created only once.
                animatable2Value = Animatable(if (selected) 0.8f else 1f)
                p1.updateRememberedValue(animatable2Value)
            }
            val animatable2 = animatable2Value as Animatable<Float, AnimationVector1D>
            val scaleEffectChanged = app.text3.D(animatable2) or p1.changed(selected) or app.text3.D(colorAlphaSpec)
            var scaleEffect = p1.rememberedValue()
            if (scaleEffectChanged || scaleEffect == Composer.Empty) {
                scaleEffect = ScaleEffect(animatable2, selected, colorAlphaSpec, null)
                p1.updateRememberedValue(scaleEffect)
            }
            androidx.compose.runtime.e1_2.d(p1, selected, scaleEffect as Function2<*, *, *>)
            val colorAlphaAnim = animatable2.asState()

            // scaleX and scaleY read the same animated value, so scaling stays uniform. alpha
            // comes from the fade animatable.
            val scaleX = colorAlphaAnim.value
            val scaleY = colorAlphaAnim.value
            val alpha = progressAnim.value

            val modifier = Modifier.graphicsLayer(
                scaleX = scaleX,
                scaleY = scaleY,
                alpha = alpha,
            )

            // The semantics block is rebuilt when the selection flag, the label or the current
            // state changes.
            val semanticsChanged = p1.changed(selected) or app.text3.O(label) or app.text3.D(current)
            var semanticsValue = p1.rememberedValue()
            if (semanticsChanged || semanticsValue == Composer.Empty) {
                semanticsValue = SelectorSemantics(selected, label, current)
                p1.updateRememberedValue(semanticsValue)
            }
            val semanticsModifier = modifier.semantics(
                mergeDescendants = false,
                properties = semanticsValue as (SemanticsPropertyReceiver) -> Unit,
            )

            // Box-style layout node hosting the content
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = p1.compoundKeyHash
            val localMap = p1.currentCompositionLocalMap
            val materialized = p1.materializeModifier(semanticsModifier)
            val factory = ComposeUiNode.Constructor
            if (p1.applier == null) {
                kotlin.jvm.internal.t_2.c()
            }
            // On first composition a new ComposeUiNode is created from the constructor. Later
            // passes reuse the existing node, and the setters below update it in place.
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(factory)
            } else {
                p1.useNode()
            }
            Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node on insertion, or when it differs from the
            // remembered value read here.
            if (p1.inserting || p1.rememberedValue() != keyHash) {
                NodeUpdates.setCompositeKeyHash(keyHash, p1, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(p1).set(materialized, ComposeUiNode.SetModifier)
            // The content is emitted between starting and ending the node, so its layout children
            // attach to this box. Only the 0xe bits of the change flags computed above are
            // forwarded to it.
            ContentCalls.invokeContent(content, p1, invalid and 0xe)
            p1.endNode()
        } else {
            // When the body is skipped, the output already in place for this group is kept.
            p1.skipToGroupEnd()
        }
    }
}
