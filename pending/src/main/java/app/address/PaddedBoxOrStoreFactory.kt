/*
 * Dispatches on kind. Kind 0 composes a box whose modifier chain uses the handle color, a shape
 * from h_2.b(100), and the values 32, 4 and 8. Any other kind gets a BillingRepository from the
 * scope and wraps it in a DelegatingTransferListener.
 */
package app.address

import app.compose.lambdas.p_2
import androidx.compose.runtime.r_2
import app.billing.repository.BillingRepository
import app.transfer.DelegatingTransferListener
import app.ui.shared.n_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import ui.shape.h_2
import app.groceries.ui.ColorTokens
import x1.j_2

/** Kind 0 draws a rounded padded box; any other kind builds a [DelegatingTransferListener]. */
class PaddedBoxOrStoreFactory(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composerFactory = first as r_2
                val changed = second as Int
                // This is the same skip check as the other kind-0 bodies: when t returns false,
                // H() runs instead of drawing.
                if (composerFactory.t(changed and 1, (changed and 3) != 2)) {
                    n_2.a(p3_2.n(32, 4, p_2.b(u2_2.h(j_2.a_2.a, 0.0f, 8, 1), ColorTokens.handleColor, h_2.b(100))), composerFactory, 0)
                } else {
                    composerFactory.H()
                }
                return Unit
            }
            else -> {
                // A first value that is not kh0.a_2 throws ClassCastException.
                val scope = first as kh0.a_2
                return DelegatingTransferListener(scope.a(BillingRepository::class, null, null) as BillingRepository)
            }
        }
    }
}
