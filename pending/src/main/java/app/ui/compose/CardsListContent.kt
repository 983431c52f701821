/*
 * Lazy-list content that reads the card list from cardsHolder.a and registers cards.size entries
 * on scope through f. It passes a CardsListKeyRenderer and a q1.j_2-wrapped PaymentItemRenderer,
 * both built from that same list; the renderer also receives the context, the holder and the three
 * Boolean states.
 */
package app.ui.compose

import android.content.Context

import androidx.compose.runtime.e2_2

import ui.lazy.list.j0_2

import kotlin.jvm.internal.p0_2

internal class CardsListContent(private val cardsHolder: p0_2<*>, private val context: Context, private val loadingState: e2_2<Boolean>, private val expandedState: e2_2<Boolean>, private val selectedState: e2_2<Boolean>) : (j0_2) -> Unit {
    override fun invoke(scope: j0_2) {
        // The cast throws if cardsHolder.a is null or is not a List, so the holder must already
        // contain a list when this runs.
        val cards = cardsHolder.a as List<*>
        val count = cards.size
        val key = CardsListKeyRenderer(cards)
        val render = PaymentItemRenderer(cards, context, cardsHolder, loadingState, expandedState, selectedState)
        scope.f(count, null, key, q1.j_2(true, 2039820996, render))
    }
}
