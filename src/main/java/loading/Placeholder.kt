package loading

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import restaurant.menu.compose.shimmer

/**
 * Marks this element as a loading placeholder: the shimmer sweep is drawn inside [shape] (a
 * rectangle when null) in place of content that has not loaded yet.
 */
fun Modifier.placeholder(shape: Shape? = null): Modifier = shimmer(shape)
