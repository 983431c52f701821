/*
 * One Function2 class serves three call sites, chosen by the constructor id. Ids 0 and 1 take a
 * Composer and a changed int, and any other id takes a Boolean and a PreferenceOption. captured is
 * cast to whatever type the chosen branch needs, so a mismatched id and captured value throws at
 * invocation. Both composable branches run their body only when composer.t returns true, and
 * otherwise call composer.H.
 */
package app.address.ui

import androidx.compose.runtime.Composer
import app.ui.form2.HeaderBarsKt
import app.galneto.PreferenceOption
import app.ui.compose2.ComposeUiUtilsKt
import com.alvora.tbapp.R
import d3.g_2
import app.lambdas.ah_2
import app.lambdas.dh_2

class AddressScreenContent(
    val captured: Any?,
    val id: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // id 0: title bar, id 1: host for the captured state, otherwise: forwards a filter change.
        when (id) {
            0 -> {
                val listener = captured as AddressSelectionListener
                val composer = p1 as Composer
                val changed = p2 as Int
                // (changed and 3) != 2 is false for changed values such as 2 or 6, whose low two
                // bits are 10, and true for 0, 1 or 3.
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    val title = g_2.c(composer, R.string.optional_address_details_screen_title)
                    val listenerChanged = composer.D(listener)
                    var onClick = composer.B()
                    // A new RestaurantMenuViewModel is built and handed to composer.u only when D
                    // reports true for the listener or B returns Composer.a_2.a. Otherwise the
                    // object returned by B is reused as the click handler.
                    if (listenerChanged || onClick === Composer.a_2.a) {
                        onClick = RestaurantMenuViewModel(listener, 0)
                        composer.u(onClick)
                    }
                    HeaderBarsKt.drawTitleBar(
                        null,
                        title,
                        0.0f,
                        ComposeUiUtilsKt.iconButton(12, onClick as () -> Unit, false),
                        null,
                        null,
                        null,
                        composer,
                        0,
                        117,
                    )
                } else {
                    composer.H()
                }
                return Unit
            }
            1 -> {
                val state = captured as dh_2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    ah_2.b(state, null, null, composer, 0, 6)
                } else {
                    composer.H()
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val listener = captured as Function2<Any?, Any?, Any?>
                // A null or wrongly typed argument makes the cast throw before the listener runs,
                // and the listener's own return value is discarded.
                listener.invoke(p1 as Boolean, p2 as PreferenceOption)
                return Unit
            }
        }
    }
}
