/*
 * Small Compose helpers: a composable that hands its enabled flag and content to
 * BackHandlerComposables.BackHandler, a generic listSaver builder and an alpha scaler for colors.
 */
package ui.compose.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.graphics.Color
import session.BackHandlerComposables

object RalvoLor {
    @Composable
    fun ToggleContent(enabled: Boolean, content: @Composable () -> Unit) {
        BackHandlerComposables.BackHandler(enabled = enabled, content = content)
    }

    /**
     * The two lambdas are adapted to listSaver. Saver allows restore to return null.
     */
    fun <T : Any> listSaverOf(
        save: SaverScope.(T) -> List<Any?>,
        restore: (Any) -> T?
    ): Saver<T, Any> = listSaver(
        save = { save(it) },
        restore = { restore(it) }
    )

    // Scales the color's alpha by the factor; NaN or factors of 1 and above leave it unchanged.
    fun multiplyAlpha(factor: Float, color: Color): Color = when {
        // For example, a factor of 0.5 on an alpha of 0.8 gives 0.4.
        factor.isNaN() || factor >= 1f -> color
        else -> color.copy(alpha = color.alpha * factor)
    }
}
