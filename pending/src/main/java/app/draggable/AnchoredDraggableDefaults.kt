/*
 * Holds the shared draggable configurations, a composition local for config state and three preset
 * IndicationAlpha threshold sets.
 */
package app.draggable

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import indication.IndicationAlpha

object AnchoredDraggableDefaults {

    /**
     * compositionLocalOf tracks reads, so only the readers recompose when a provided value
     * changes. ConfigStateFactory supplies the value when no provider is present.
     */
    val configState = compositionLocalOf(defaultFactory = ConfigStateFactory())

    val enabledConfig = DraggableConfig(enabled = true, threshold = Float.NaN, completedColor = Color.Unspecified)
    val disabledConfig = DraggableConfig(enabled = false, threshold = Float.NaN, completedColor = Color.Unspecified)

    /**
     * Returns one of the shared configurations when threshold and color are both
     * left unspecified, otherwise a new [DraggableConfig].
     */
    fun createConfig(
        threshold: Float = Float.NaN,
        color: Color = Color.Unspecified,
        enabled: Boolean = true
    ): DraggableConfig {
        // isNaN is required because a NaN threshold never equals Float.NaN with ==. For example,
        // createConfig() returns enabledConfig, createConfig(enabled = false) returns
        // disabledConfig, and createConfig(threshold = 0.5f) builds a new config.
        return if (threshold.isNaN() && color == Color.Unspecified) {
            if (enabled) enabledConfig else disabledConfig
        } else {
            DraggableConfig(
                enabled = enabled,
                threshold = threshold,
                completedColor = color
            )
        }
    }

    val largeThresholds = IndicationAlpha(0.16f, 0.24f, 0.08f, 0.24f)

    val smallThresholds = IndicationAlpha(0.08f, 0.12f, 0.04f, 0.12f)

    /**
     * This set matches smallThresholds except for its last value, 0.1 instead of 0.12.
     */
    val minimalThresholds = IndicationAlpha(0.08f, 0.12f, 0.04f, 0.1f)
}
