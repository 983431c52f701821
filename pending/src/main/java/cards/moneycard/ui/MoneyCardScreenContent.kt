/*
 * Builds the money card screen body as one column that uses paddingValues.d() and
 * paddingValues.a(). In order, the column holds an 8 spacer, a card whose content is
 * MoneyCardToggleContent over moneyCard and balanceState, the block drawn by renderGalnoRa while
 * loadingState is true, and then renderActionItems over the cashierCodes list and cardDetails. All
 * state is only read here.
 */
package cards.moneycard.ui

import androidx.compose.ui.graphics.Color
import app.compose.lambdas.e3_2
import app.compose.lambdas.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.s5_2
import moneycard2.MoneyCardActionCallback
import app.moneycard4.MoneyCardViewModel
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import sdk.init.a2_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import app.ui.shared.x2_2
import app.ui.shared.z_2
import app.lambdas.yh_2
import kotlin.jvm.internal.t_2

class MoneyCardScreenContent(
    @JvmField val actionsSource: MoneyCardViewModel,
    @JvmField val cardDetails: MoneyCardActionCallback,
    @JvmField val moneyCard: MoneyCard,
    @JvmField val balanceState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    @JvmField val cashierCodes: MutableState<List<*>>,
) : (x2_2, Composer, Int) -> Unit {

    /**
     * The constructor takes a MutableState, but this class only reads it, so it is kept as a
     * read-only State.
     */
    @JvmField
    val loadingState: State<Boolean> = loadingState

    override fun invoke(paddingValues: x2_2, composer: Composer, changed: Int) {
        var flags = changed
        // When bits 1–2 of changed are both zero, the flags get 4 if composer.O(paddingValues)
        // reports a change, else 2. For example, changed = 0 with a change gives flags = 4.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.O(paddingValues)) 4 else 2
        }
        // With mask 0x13, the check fails only for bit pattern 18 (bits 1 and 4 set, bit 0 clear);
        // then the whole body is skipped and composer.H() runs. For example, flags = 4 gives 4 !=
        // 18, so the body is drawn.
        if (composer.t(flags and 1, (flags and 0x13) != 18)) {
            val padding = u2_2.b(0.0f, paddingValues.d(), 0.0f, paddingValues.a(), 5)
            val modifierCompanion = x1.j_2.a_2.a
            // The chain applies the padding, then p3_2.c, then e3_2.c with the value from
            // e3_2.a(0, composer, 1), and last a transparent fill with a2_2.a.
            val columnModifier = p_2.b(
                e3_2.c(u2_2.e(modifierCompanion, padding).h(p3_2.c), e3_2.a(0, composer, 1), false, 14),
                Color.Transparent,
                a2_2.a
            )
            val measurePolicy = z_2.a(g0.e_2.c, x1.d_2.a_2.n, composer, 48)
            val compositeKeyHash = composer.n().hashCode()
            val localMap = composer.q()
            val materializedModifier = x1.i_2.c(composer, columnModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            if (composer.l() == null) {
                t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, compositeKeyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materializedModifier, x2.g_2.a_2.d_4)
            val smallSpacing = 8f
            s3_2.a(composer, p3_2.e(modifierCompanion, smallSpacing))
            val cardPadding = 16f
            val cardShape = o0.h_2.b(cardPadding)
            // The card takes 16 padding via u2_2.f and a shape from o0.h_2.b(16).
            yh_2.a(
                u2_2.f(modifierCompanion, cardPadding), cardShape, 0L, 0L, 0.0f, 3, null,
                q1.k.b(155265360, MoneyCardToggleContent(moneyCard, balanceState), composer),
                composer, 12779526, 92
            )
            // The two branches use distinct keys; the loading branch puts a 24 spacer before
            // renderGalnoRa and an 8 spacer after it.
            if (loadingState.value) {
                composer.P(316501402)
                s3_2.a(composer, p3_2.e(modifierCompanion, 24f))
                renderGalnoRa(actionsSource, composer, 0)
                s3_2.a(composer, p3_2.e(modifierCompanion, smallSpacing))
                composer.J()
            } else {
                composer.P(316683031)
                composer.J()
            }
            // The action items are drawn whether or not loading is shown, below any loading block.
            renderActionItems(cashierCodes.value, cardDetails, composer, 0)
            // This closes the column opened above.
            composer.v()
        } else {
            composer.H()
        }
    }
}
