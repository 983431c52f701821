package shimmer

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import restaurant.menu.compose.shimmer

/**
 * Loading placeholders: the modifier draws the shimmer sweep inside [shape] (a rectangle when
 * no shape is given) in place of content that has not loaded yet.
 */
object PlaceholderModifier {
    @JvmStatic
    fun placeholder(modifier: Modifier, shape: Shape? = null): Modifier = modifier.shimmer(shape)
}
