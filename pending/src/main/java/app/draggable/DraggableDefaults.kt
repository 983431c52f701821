/*
 * Declares two composition locals with default factories, one static and one that tracks reads.
 */
package app.draggable

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

object DraggableDefaults {

    /**
     * A change to this static local invalidates the entire provided subtree rather than only the
     * places that read it.
     */
    val defaultFloatState = staticCompositionLocalOf(DefaultFloatStateFactory())

    val defaultBoolState = compositionLocalOf(defaultFactory = DefaultBoolStateFactory())
}
