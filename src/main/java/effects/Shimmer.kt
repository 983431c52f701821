package effects

import androidx.compose.ui.Modifier
import restaurant.menu.compose.shimmer as shimmerWithShape

/** The loading shimmer over the element's own bounds, with no clipping shape. */
fun Modifier.shimmer(): Modifier = shimmerWithShape(null)
