/*
 * Renders the card section's body as a composable function that receives a scope, a composer and
 * change flags. It first calls a8_2.a with the very_light colour, then picks one of three
 * branches: an empty-budget state, the payment-code error state, or two j0_2.b calls driven by
 * expanded and its negation. Each branch sits in its own replace group with a distinct key, and
 * every start is matched by an end before invoke returns.
 */
package app.mobilepayment.card

import androidx.compose.runtime.Composer
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import app.ui.shared.d0_2
import app.ui.shared.u2_2
import app.lambdas.a8_2
import x.j0_2
import androidx.compose.animation.AnimatedVisibilityScope

// Content of the card section's AnimatedVisibility.
class CardVisibilityContent(
    val showEmptyBalance: Boolean,
    val card: MobilePaymentMoneyCard,
    val showCardNumber: Boolean,
    val onCardNumberClick: () -> Unit,
    val expanded: Boolean,
    val highlighted: Boolean,
    val label: String,
    val subtitle: String,
    val iconSize: Float,
    val onAction: () -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        a8_2.a(
            u2_2.h(x1.j_2.a_2.a, 12f, 0.0f, 2),
            1f,
            d3.a_2.a(composer, R.color.very_light),
            composer,
            54,
            0
        )
        // Both conditions must hold: with showEmptyBalance true, a balance of 0.0 shows the empty
        // state and 5.0 does not; with it false, even -3.0 falls through to the else branch.
        if (showEmptyBalance && card.balance <= 0.0) {
            // Distinct group keys per branch let the composer treat a branch switch as new
            // content, so remembered slots from one branch are never read by another.
            composer.startReplaceGroup(1163259098)
            NoBudgetEmptyState(composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1163350176)
            if (showCardNumber) {
                composer.startReplaceGroup(1163369489)
                val cardFullNumber = card.cardFullNumber
                val onCardNumberClickReceiver = this.onCardNumberClick
                val invalid = composer.changed(onCardNumberClickReceiver)
                var rememberedValue = composer.rememberedValue()
                // The lambda is rebuilt only on first composition or when onCardNumberClick
                // changes, so PaymentCodeErrorState otherwise receives the same instance across
                // recompositions.
                if (invalid || rememberedValue === Composer.Empty) {
                    val referenceOnCardNumberClick = { onCardNumberClickReceiver() }
                    composer.updateRememberedValue(referenceOnCardNumberClick)
                    rememberedValue = referenceOnCardNumberClick
                }
                // The cast holds because this group's slot only ever stores the lambda written
                // just above.
                PaymentCodeErrorState(cardFullNumber, rememberedValue as () -> Unit, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1163614017)
                val currentValueOf = q1.k.b(
                    -1075584688,
                    { _: AnimatedVisibilityScope, composer1: Composer, _: Int ->
                        CashierCardNumber(card.cardFullNumber, composer1, 0)
                    },
                    composer
                )
                // This call gets expanded and the next gets !expanded, so exactly one of the two
                // is passed true at any time.
                j0_2.b(
                    d0_2.a,
                    expanded,
                    null,
                    null,
                    null,
                    null,
                    currentValueOf,
                    composer,
                    1572864,
                    30
                )
                j0_2.b(
                    d0_2.a,
                    !expanded,
                    null,
                    null,
                    null,
                    null,
                    q1.k.b(
                        -918913607,
                        { _: AnimatedVisibilityScope, composer1: Composer, _: Int ->
                            val onActionReceiver = this.onAction
                            // Uses composer1, the composer of the inner lambda, so the remembered
                            // ClickForwardAction lives in that lambda's own slots.
                            val invalid = composer1.changed(onActionReceiver)
                            var rememberedValue = composer1.rememberedValue()
                            if (invalid || rememberedValue === Composer.Empty) {
                                val referenceClickForwardAction = ClickForwardAction(onActionReceiver)
                                composer1.updateRememberedValue(referenceClickForwardAction)
                                rememberedValue = referenceClickForwardAction
                            }
                            ExpiringCodeSection(
                                highlighted, label, subtitle, iconSize, rememberedValue as () -> Unit, composer1, 0
                            )
                        },
                        composer
                    ),
                    composer,
                    1572864,
                    30
                )
                // Closes the group opened for the non-expanded card-number path; the following end
                // closes the outer else group, in reverse order of opening.
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        }
    }
}
