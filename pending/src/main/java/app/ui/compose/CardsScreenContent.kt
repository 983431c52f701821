/*
 * Body content that picks one of two layouts from the expanded state. When expanded is true, it
 * shows a full-size box holding a 35f re_2.a element. Otherwise it shows a list built by
 * CardsListContent and offset by the padding values, plus, while selected is true, a box holding
 * CreditCardsScreen.ConfirmDialog. The dialog's dismiss and confirm callbacks are stored in
 * composer and read back on later calls. DialogDismissAction takes only the selected state, while
 * DialogConfirmAction takes the view model and the error, loading and selected states.
 */
package app.ui.compose

import android.content.Context

import androidx.compose.runtime.e2_2
import androidx.compose.runtime.s5_2

import creditcards.CreditCardsViewModel

import sdk.init.a2_2
import sdk.init.x0_2

import app.ui.shared.p3_2
import app.ui.shared.u2_2
import app.ui.shared.x2_2

import app.lambdas.re_2

import kotlin.jvm.internal.p0_2

import app.groceries.ui.c3_2

internal class CardsScreenContent(private val expanded: e2_2<Boolean>,
                                  private val cards: p0_2<*>,
                                  private val context: Context,
                                  private val loading: e2_2<Boolean>,
                                  private val selected: e2_2<Boolean>,
                                  private val error: e2_2<Boolean>,
                                  private val viewModel: CreditCardsViewModel) : (x2_2, androidx.compose.runtime.r_2, Int) -> Unit {
    override fun invoke(paddingValues: x2_2, composer: androidx.compose.runtime.r_2, other: Int) {
        var changed = other
        // If other has no bits in mask 6, composer.O(paddingValues) decides whether 4 or 2 is ORed
        // in. Example: other = 0 with O true gives 4, and 4 and 0x13 = 0, so t gets true. Example:
        // other = 16 with O false gives 18, and 18 and 0x13 = 18, so t gets false and H runs.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.O(paddingValues)) 4 else 2)
        }
        if (composer.t(changed and 1, (changed and 0x13) != 18)) {
            val topStart = x1.d_2.a_2.a
            // True shows only the box with the centered element; false shows the list and, when
            // selected is true, the dialog box.
            if (expanded.value) {
                composer.P(-950675034)
                // full-screen box with a centered progress indicator
                val background = a0.p_2.b(p3_2.c, x0_2.f, a2_2.a)
                // The steps from here to composer.v() run in a fixed order: measure policy, a key
                // hash from composer.n(), locals from composer.q(), and then the modifier from
                // x1.i_2.c. The dialog branch repeats the same sequence.
                val measurePolicy = g0.n_2.d(topStart, false)
                val keyHash = composer.n().hashCode()
                val locals = composer.q()
                val modifier = x1.i_2.c(composer, background)
                val factory = x2.g_2.a_2.b_4
                // If composer.l() is null, t_2.c() runs and a NullPointerException is thrown
                // before G is reached.
                if (composer.l() == null) {
                    kotlin.jvm.internal.t_2.c()
                    throw NullPointerException()
                }
                composer.G()
                // composer.h() chooses between w(factory) and s(). Either way, the five s5_2 calls
                // then apply the measure policy, locals, key hash, the h entry and the modifier,
                // in that order.
                if (composer.h()) {
                    composer.w(factory)
                } else {
                    composer.s()
                }
                s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
                s5_2.c(composer, locals, x2.g_2.a_2.e_4)
                s5_2.a(composer, keyHash, x2.g_2.a_2.g)
                s5_2.b(composer, x2.g_2.a_2.h)
                s5_2.c(composer, modifier, x2.g_2.a_2.d_4)
                val color = c3_2.f
                // Only the element is sized 35f and aligned to x1.d_2.a_2.e through g0.t_2.a.i;
                // the box itself is built on topStart.
                val indicatorSize = p3_2.m(x1.j_2.a_2.a, 35f)
                val center = x1.d_2.a_2.e
                re_2.a(g0.t_2.a.i(indicatorSize, center), color, 0.0f, 0L, 0, 0.0f, composer, 48, 60)
                // v pairs with G, and J pairs with P(-950675034). Every path through invoke calls
                // J once for each P, and edits must keep these pairs balanced.
                composer.v()
                composer.J()
            } else {
                composer.P(-950219458)
                val fillMax = p3_2.c
                // u2_2.b gets paddingValues.d() + 16 as its second argument and paddingValues.a()
                // as its fourth; for d() = 24, that second value is 40. CardsListContent receives
                // cards, context, loading, selected and error, in that order.
                i0.e_2.a(fillMax, null, u2_2.b(0.0f, paddingValues.d() + 16, 0.0f, paddingValues.a(), 5), null, null, null, false, null,
                        CardsListContent(cards, context, loading, selected, error), composer, 6, 506)

                // When selected is false, P(-948476545) and J still run, with nothing between
                // them.
                if (selected.value) {
                    composer.P(-949076209)
                    // box holding the confirmation dialog
                    val measurePolicy = g0.n_2.d(topStart, false)
                    val keyHash = composer.n().hashCode()
                    val locals = composer.q()
                    val modifier = x1.i_2.c(composer, fillMax)
                    val factory = x2.g_2.a_2.b_4
                    if (composer.l() == null) {
                        kotlin.jvm.internal.t_2.c()
                        throw NullPointerException()
                    }
                    composer.G()
                    if (composer.h()) {
                        composer.w(factory)
                    } else {
                        composer.s()
                    }
                    s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
                    s5_2.c(composer, locals, x2.g_2.a_2.e_4)
                    s5_2.a(composer, keyHash, x2.g_2.a_2.g)
                    s5_2.b(composer, x2.g_2.a_2.h)
                    s5_2.c(composer, modifier, x2.g_2.a_2.d_4)
                    // DialogDismissAction is built only when B returns the r_2.a_2.a marker,
                    // because it takes nothing but the selected field and 0. DialogConfirmAction
                    // is also rebuilt whenever composer.D(viewModel) is true.
                    var dismiss = composer.B()
                    val empty = androidx.compose.runtime.r_2.a_2.a
                    if (dismiss == empty) {
                        dismiss = DialogDismissAction(selected, 0)
                        composer.u(dismiss)
                    }
                    val onDismiss = dismiss as () -> Unit
                    val model = viewModel
                    val modelChanged = composer.D(model)
                    var confirm = composer.B()
                    if (modelChanged || confirm == empty) {
                        confirm = DialogConfirmAction(model, error, loading, selected)
                        composer.u(confirm)
                    }
                    // Both callbacks come back from B untyped, and the casts to () -> Unit throw
                    // if a stored value has a different type.
                    CreditCardsScreen.ConfirmDialog(onDismiss, confirm as () -> Unit, composer, 6)
                    composer.v()
                    composer.J()
                } else {
                    composer.P(-948476545)
                    composer.J()
                }
                composer.J()
            }
        } else {
            composer.H()
        }
    }
}
