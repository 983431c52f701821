/*
 * Draws one row of a lazy list of money cards: the card at the row index goes to MoneyCardItem,
 * and a separator from a8_2 follows unless the row is the last one. The card is read from cards,
 * but the last-row test uses the current size of cardsState, so a mismatch between the two moves
 * where separators appear.
 */
package app.mobilepayment.compose

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import app.lambdas.a8_2
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.Function4
import app.groceries.ui.c3_2
import androidx.compose.runtime.Composer

class MoneyCardItemContent(
    private val cards: List<MobilePaymentMoneyCard>,
    private val cardsState: MutableState<List<MobilePaymentMoneyCard>>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
        override fun invoke(
            p1: LazyItemScope,
            p2: Int,
            composer: Composer,
            p4: Int
        ) {
            val index = p2
            var i = p4
            
            // When bits 6 are still zero, they record whether composer.O reports p1 changed (4) or
            // not (2).
            if ((i and 6) == 0) i = i or (if (composer.O(p1)) 4 else 2)
            // Same for the index, using 32 for changed and 16 for unchanged.
            if ((i and 0x30) == 0) i = i or (if (composer.e(index)) 32 else 16)
            
            if (composer.t(i and 1, (i and 0x93) != 146)) {
                // An index past the end of cards throws here.
                val card = cards[index]
                composer.P(-1865131160)
                MoneyCardItem(card, composer, 0)
                
                // The separator follows every card but the last, counted from cardsState rather
                // than cards. For three cards, indices 0 and 1 get one and index 2 does not.
                if (index < cardsState.value.size - 1) {
                    composer.P(-1865020646)
                    a8_2.a(
                        null,
                        0f,
                        c3_2.s,
                        composer,
                        384,
                        3
                    )
                    composer.J()
                } else {
                    // Each branch opens a group with composer.P and closes it with composer.J.
                    composer.P(-1864929351)
                    composer.J()
                }
                composer.J()
            } else {
                composer.H()
            }
        }
    }
