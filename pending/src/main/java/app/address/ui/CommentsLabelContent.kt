/*
 * Picks its behaviour from id, like the floor and apartment hint classes. With id 0 it emits
 * optional_address_details_screen_comments_label using size 14, line height 20, weight 700, the
 * bold font and ColorTokens.labelText. With any other id it reads p1 as an a_2 scope and returns a
 * new MoneyCardViewModel2. AddressComposables creates it with id 0 as lambda_comments_label, and
 * every call to the other branch returns a fresh instance.
 */
package app.address.ui

import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.Composer
import app.moneycard.MoneyCardRepositoryApi
import app.moneycard3.CheckMoneyCardsUseCase
import app.moneycard4.MoneyCardViewModel2
import app.home.d_2
import com.alvora.tbapp.R
import d3.g_2
import coroutines.CoroutineDispatchers
import app.lambdas.yj_2
import ui.c3_2
import kh0.a_2
import m3.d0_2
import moneycards.MoneyCardsUseCase
import app.groceries.ui.ColorTokens
import w3.u_2

class CommentsLabelContent(
    val id: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // id 0 draws the comments label; any other id builds the Koin view model definition.
        when (id) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // With changed = 2, for instance, (2 and 3) equals 2, so false is passed as the
                // second argument; when composer.t returns false, the else branch calls
                // composer.H.
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    val text =
                        g_2.c(
                            composer,
                            R.string.optional_address_details_screen_comments_label,
                        )
                    val fontSize = u_2.d(14)
                    val lineHeight = u_2.d(20)
                    val fontFamily = j1_2.c(d_2.a(R.font.takeaway_sans_bold, null, 14))
                    val fontWeight = d0_2(700)
                    val color = ColorTokens.labelText
                    yj_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c3_2(color, fontSize, fontWeight, fontFamily, 0L, null, 5, 0, lineHeight, 16613336),
                        composer,
                        0,
                        0,
                        131070,
                    )
                } else {
                    composer.H()
                }
                return Unit
            }
            else -> {
                val scope = p1 as a_2
                // Four dependencies are looked up by class through scope.a with null extra
                // arguments and cast in the order MoneyCardViewModel2's constructor takes them; p2
                // is ignored.
                return MoneyCardViewModel2(
                    scope.a(MoneyCardRepositoryApi::class, null, null) as MoneyCardRepositoryApi,
                    scope.a(CheckMoneyCardsUseCase::class, null, null) as CheckMoneyCardsUseCase,
                    scope.a(MoneyCardsUseCase::class, null, null) as MoneyCardsUseCase,
                    scope.a(CoroutineDispatchers::class, null, null) as CoroutineDispatchers,
                )
            }
        }
    }
}
