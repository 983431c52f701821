package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The loading-placeholder look of [restaurant.menu.compose.withOptionalClick], as a modifier chain call. */
fun Modifier.withOptionalClick(shape: Shape? = null): Modifier =
    restaurant.menu.compose.withOptionalClick(this, shape)
