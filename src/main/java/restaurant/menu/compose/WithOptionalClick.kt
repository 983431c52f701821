package restaurant.menu.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * The loading-skeleton block: [modifier] with the shimmer sweep drawn in [shape]
 * (a plain rectangle when no shape is given). Same as `modifier.shimmer(shape)`.
 */
fun withOptionalClick(modifier: Modifier, shape: Shape? = null): Modifier = modifier.shimmer(shape)
