/*
 * Serves two unrelated roles, selected by id. With id 0, which is how AddressComposables builds
 * it, p1 and p2 are a Composer and a changed int, and it emits dialog_edit_address_apartment_hint.
 * Any other id treats p1 as an a_2 scope and returns a new MoneyCardServiceImpl. The text style
 * matches FloorHintContent and CommentsLabelContent: size 14, line height 20, weight 700, the bold
 * font and ColorTokens.labelText.
 */
package app.address.ui

import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.Composer
import app.moneycard.MoneyCardServiceImpl
import app.home.d_2
import cards.moneycard.api.MoneyCardApi
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.modules.UserDataSource
import d3.g_2
import coroutines.CoroutineDispatchers
import app.lambdas.yj_2
import ui.c3_2
import kh0.a_2
import m3.d0_2
import app.groceries.ui.ColorTokens
import w3.u_2

class ApartmentHintContent(
    val id: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // id 0 draws the apartment hint text; any other id builds the Koin definition.
        when (id) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // For example, changed = 6 gives 6 and 3 = 2, so the second argument is false;
                // changed = 0 gives true.
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    val text =
                        g_2.c(
                            composer,
                            R.string.dialog_edit_address_apartment_hint,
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
                // p2 is not read here. The three dependencies are fetched from the scope by class
                // in constructor order, and each is cast, so a lookup that yields another type
                // throws.
                return MoneyCardServiceImpl(
                    scope.a(MoneyCardApi::class, null, null) as MoneyCardApi,
                    scope.a(UserDataSource::class, null, null) as UserDataSource,
                    scope.a(CoroutineDispatchers::class, null, null) as CoroutineDispatchers,
                )
            }
        }
    }
}
