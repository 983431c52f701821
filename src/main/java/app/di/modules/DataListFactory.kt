@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.modules

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.brateren.GalneToStore
import app.ui.widgets.drawOverlay
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.Saver
import kotlin.collections.arrayListOf

class DataListFactory(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Kind 0 builds the store, kind 1 builds a list, and any other value draws the overlay.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> GalneToStore()
        1 -> {
            val guard = first as SaverScope
            val parameters = second as TextMotion

            // Only linearity is wrapped, with its Saver and the guard; subpixelTextPositioning follows unchanged.
            with(TextMotion.Saver) { guard.save(parameters) }
        }
        else -> {
            val composer = first as Composer
            // For example, 2 gives shouldExecute(false, 0) and 3 gives shouldExecute(true, 1).
            val intValue = second as Int
            // draws the content unless the composer lets this group be skipped
            if ((intValue and 3) != 2 || !composer.skipping) {
                // The overlay gets null, 0.0F and 0L as its first three arguments.
                @Suppress("UNCHECKED_CAST")
                (@Composable { drawOverlay() } as (Composer, Int) -> Unit)(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
