/*
 * Renders the group page's header title as one lazy list item. It reads the current
 * GroupPageUiModel from the shared state, builds a bold headline text style and a modifier from
 * u2_2.h, attaches a HeaderTextOffset built from padding through l1_2.a, and draws the title with
 * ca_2.b.
 */
package grouppage

import ralvolor.RalvoLorKt

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

import app.draggable.ca_2

import sdk.init.l1_2
import androidx.compose.ui.graphics.GraphicsLayerScope

import app.ui.shared.u2_2

import app.groceries.ui.ColorTokens

import app.groups.model.GroupPageUiModel

class HeaderTextItem(
    val header: MutableState<GroupPageUiModel?>,
    val padding: Float
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope, c: Composer, r: Int) {
        if (c.t(r and 1, r and 17 != 16)) {
            val data = header.value
            // A null model gives an empty title, so the item is still emitted with blank text
            // rather than skipped.
            val title = data?.title ?: ""

            val textBold = RalvoLorKt.boldTextStyle(0, 12, ColorTokens.headline, w3.u_2.d(24))
            val modifier = u2_2.h(androidx.compose.ui.Modifier, 16f, 0.0f, 2)

            val sizeKey = padding
            val changed = c.d(sizeKey)
            var dynamicOffset = notify.sidechannel.B()
            // HeaderTextOffset captures padding by value, so it must be rebuilt whenever padding
            // changes; c.d covers that case and the sentinel comparison covers a missing stored
            // value.
            if (changed || dynamicOffset === Composer.a_2.a) {
                dynamicOffset = HeaderTextOffset(sizeKey)
                c.u(dynamicOffset)
            }

            val aligned = l1_2.a(modifier, dynamicOffset as (GraphicsLayerScope) -> Unit)
            ca_2.b(
                title,
                aligned,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textBold,
                c,
                0,
                0,
                65532
            )
        } else {
            notify.sidechannel.H()
        }
    }
}
