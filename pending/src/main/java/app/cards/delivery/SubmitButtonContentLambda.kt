/*
 * Puts two j0_2.c children in the button row: the shared submitting content and
 * SubmitButtonTextLambda. They get opposite values of isSubmittingState, so exactly one of them
 * receives true.
 */
package app.cards.delivery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.ui.shared.m3_2
import x.j0_2

/** Shows the submitting content while a request is in flight, the button text otherwise. */
class SubmitButtonContentLambda constructor(
    val isSubmittingState: MutableState<*>,
) : (m3_2, Composer, Int) -> Unit {
    override fun invoke(rowScope: m3_2, composer: Composer, changed: Int) {
        var changed = changed
        if (changed and 0x6 == 0) {
            changed = (changed or if (composer.O(rowScope)) 0x4 else 0x2)
        }
        if (composer.t(changed and 0x1, changed and 0x13 != 0x12)) {
            val isSubmitting = isSubmittingState.value as Boolean
            // flags keeps the 0xe bits of changed and adds 0x180000; for example, changed 0x4
            // gives 0x180004.
            val flags = changed and 0xe or 0x180000
            j0_2.c(
                rowScope, isSubmitting, null, null, null, null,
                AddressCardDeliverySingletons.submittingContent, composer, flags, 30
            )
            // The state is read again here instead of reusing isSubmitting.
            j0_2.c(
                rowScope, !(isSubmittingState.value as Boolean), null, null, null, null,
                q1.k.b(205760209, SubmitButtonTextLambda(rowScope), composer), composer, flags, 30
            )
        } else {
            composer.H()
        }
    }
}
