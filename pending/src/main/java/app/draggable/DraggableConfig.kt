/*
 * Builds indication nodes for draggable elements from an enabled flag, a threshold and a completed
 * color. Equality and hashing are value-based, so configs built separately with the same values
 * compare equal.
 */
package app.draggable

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.DelegatableNode
import hashing.HashUtils

class DraggableConfig(
    val enabled: Boolean,

    val threshold: Float,

    val completedColor: Color
) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        // The producer returns the completedColor captured from this config, so the node reads it
        // through the producer rather than holding the Color directly.
        val colorProducer = ColorProducer { completedColor }
        return DraggableIndicationNode(
            interactionSource,
            enabled,
            threshold,
            colorProducer
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DraggableConfig) {
            // NaN thresholds compare equal to each other
            if (enabled == other.enabled && threshold.compareTo(other.threshold) == 0) {
                return completedColor == other.completedColor
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash mixes the same three fields that equals compares, so configs that compare equal
        // produce equal hashes as long as mixFloat is consistent for equal thresholds.
        val result = enabled.hashCode() * 31
        val combined = HashUtils.mixFloat(threshold, result, 961)
        return completedColor.hashCode() + combined
    }
}
