package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import restaurant.menu.compose.shimmer

/** Insets a map marker's content by [inset] on every side, inside the size already set. */
fun Modifier.markerInset(inset: Dp): Modifier = this.padding(inset)

/** Shows the shimmer of content that is still loading. */
fun Modifier.loadingPlaceholder(): Modifier = this.shimmer(null)
