/*
 * Runs one of two actions chosen by the type code given at construction. Code 0 treats the target
 * as a DragState and returns whether its anchors include DragValue.Target; the float argument is
 * only cast. Any other code treats the target as an AnnotatedTextNode and installs the argument as
 * substituted text. It either updates the existing substitution and resets its layout cache, or
 * creates a substitution with a new cache. Then it invalidates the node's semantics, measurement
 * and drawing.
 */
package app.draggable

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import textnode.AnnotatedTextNode
import textnode.ParagraphLayoutCache
import textnode.TextSubstitution
import uinode.invalidateDraw
import uinode.requireLayoutNode

class DispatchLambda(
    private val target: Any,
    private val type: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (type) {
            0 -> {
                val state = target as DragState
                // The cast only checks the argument's type; a non-Float value throws
                // ClassCastException.
                value as Float
                state.anchors().hasAnchorFor(DragValue.Target)
            }
            else -> {
                val node = target as AnnotatedTextNode
                val text = value as AnnotatedString
                val substitution = node.textSubstitution
                if (substitution != null) {
                    // Text equal to the current substitution leaves the substitution and cache
                    // untouched but still reaches the invalidations below.
                    if (text != substitution.substitution) {
                        substitution.substitution = text
                        val cache = substitution.layoutCache
                        // A substitution without a cache only has its text replaced; no layout
                        // settings are copied.
                        if (cache != null) {
                            val style = node.style
                            val fontFamilyResolver = node.fontFamilyResolver
                            val overflow = node.overflow
                            val softWrap = node.softWrap
                            val maxLines = node.maxLines
                            val minLines = node.minLines
                            val placeholders = emptyList<AnnotatedString.Range<Placeholder>>()
                            val sizeConfig = node.sizeConfig
                            // Every layout input is copied from the node so the cache matches the
                            // node's current settings, and placeholders are always emptied.
                            cache.text = text
                            cache.updateStyle(style)
                            cache.fontFamilyResolver = fontFamilyResolver
                            cache.overflow = overflow
                            cache.softWrap = softWrap
                            cache.maxLines = maxLines
                            cache.minLines = minLines
                            cache.placeholders = placeholders
                            cache.sizeConfig = sizeConfig
                            // Records a new invalidation and drops every cached layout result.
                            cache.invalidationHistory = cache.invalidationHistory shl 2 or 2L
                            cache.paragraphIntrinsics = null
                            cache.layoutResult = null
                            cache.cachedIntrinsicHeight = -1
                            cache.cachedIntrinsicHeightInputWidth = -1
                            cache.lastLayoutDirection = null
                        }
                    }
                } else {
                    // The first substitution keeps the node's original text next to the new text.
                    val newSubstitution = TextSubstitution(node.text, text)
                    val cache = ParagraphLayoutCache(
                        text,
                        node.style,
                        node.fontFamilyResolver,
                        node.overflow,
                        node.softWrap,
                        node.maxLines,
                        node.minLines,
                        emptyList(),
                        node.sizeConfig
                    )
                    // The new cache takes its density from the node's density owner.
                    cache.setDensity(node.densityOwner().density)
                    newSubstitution.layoutCache = cache
                    node.textSubstitution = newSubstitution
                }
                // All three invalidations run for every text argument, including one equal to the
                // current substitution.
                requireLayoutNode(node).invalidateSemantics()
                requireLayoutNode(node).invalidateMeasurements()
                invalidateDraw(node)
                // The text branch returns true on every call.
                true
            }
        }
    }
}
