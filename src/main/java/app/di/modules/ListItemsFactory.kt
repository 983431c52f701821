/*
 * Kind 0 returns a new RestaurantInfoBuilder; any other kind saves a TextLinkStyles through the
 * given SaverScope as a list with one saved entry per style.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.modules

import com.alvora.tbapp.features.restaurants.list.modules.RestaurantInfoBuilder
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.save
import kotlin.collections.arrayListOf

class ListItemsFactory(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> RestaurantInfoBuilder()
        else -> {
            // Any kind other than 0 lands here, and the casts throw ClassCastException unless the
            // caller passes a SaverScope and a TextLinkStyles.
            val guard = first as SaverScope
            // Position in the list is the only record of which style an entry holds, so reordering
            // the entries changes their meaning.
            val parameters = second as TextLinkStyles

            // Four entries, style to pressedStyle in field order, each wrapped with SpanStyleSaver and the guard.
            arrayListOf(
                save(parameters.style, SpanStyleSaver, guard),
                save(parameters.focusedStyle, SpanStyleSaver, guard),
                save(parameters.hoveredStyle, SpanStyleSaver, guard),
                save(parameters.pressedStyle, SpanStyleSaver, guard)
            )
        }
    }
}
