/*
 * Works in one of two modes chosen by type. Type 0 draws the
 * R.string.look_for_a_restaurant_or_a_kitchen_type text in the hint style, and SearchComposables
 * creates it this way for its search field content. Every other type takes a Koin Scope and
 * ParametersHolder and returns a CurrentRouteProvider built around the scope's RouteHolder. The
 * drawing branch runs only when composer.t accepts the flag word; otherwise composer.H is called
 * and Unit is still returned.
 */
package app.compose

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.alvora.tbapp.R
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import route.usecases.CurrentRouteProvider
import app.route.RouteHolder
import app.groceries.ui.ColorTokens

class SearchHintFactory(
    val type: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (type) {
            0 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                // For example, i = 2 skips the text, while i = 0 or 1 draws it.
                if (composer.t(i and 1, (i and 3) != 2)) {
                    val text = d3.g_2.c(composer, R.string.look_for_a_restaurant_or_a_kitchen_type)
                    // Uses the same arguments as the cancel label style in SearchCancelRow except
                    // for the color, which here is ColorTokens.hintText.
                    val style =
                        i3.c3_2(
                            ColorTokens.hintText,
                            w3.u_2.d(14),
                            FontWeight(400),
                            j1_2.c(
                                c9.d_2.a(
                                    R.font.takeaway_sans_regular,
                                    null,
                                    14,
                                ),
                            ),
                            0L,
                            null,
                            0,
                            0,
                            0L,
                            16777176,
                        )
                    // The padding puts 8f in the third float position, half of the 16f the cancel
                    // label uses in the same position.
                    g1.yj_2.b(
                        text,
                        PaddingKt.j(Modifier, 0.0f, 0.0f, 8f, 0.0f, 11),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        style,
                        composer,
                        48,
                        24960,
                        110588,
                    )
                } else {
                    composer.H()
                }
                // The drawing branch returns Unit while the other branch returns a provider, which
                // is why invoke is typed Any?.
                Unit
            }
            else -> {
                val koinScope = p1 as Scope
                val parametersHolder = p2 as ParametersHolder
                // The cast throws ClassCastException if the scope lookup yields anything other
                // than a RouteHolder.
                CurrentRouteProvider(koinScope.a(RouteHolder::class, null, null) as RouteHolder)
            }
        }
}
