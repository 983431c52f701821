/*
 * Dispatches on kind. Kind 0 acts as a composable body that draws the my-location drawable with a
 * location tint and a modifier, or skips when the composer says so. Any other kind resolves a
 * BillingRepository from the given scope and wraps it in a ReleaseAction.
 */
package app.address

import androidx.compose.runtime.r_2
import app.billing.repository.BillingRepository
import com.alvora.tbapp.R
import d3.d_2
import features.billing.ReleaseAction
import app.ui.shared.p3_2
import app.lambdas.ha_2
import app.groceries.ui.ColorTokens
import x1.j_2

/** Kind 0 draws the my-location icon; any other kind builds a [ReleaseAction]. */
class MyLocationIconOrFactory(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composerFactory = first as r_2
                val changed = second as Int
                // t gets bit 0 of changed and whether bits 0-1 differ from 2; false takes the
                // branch that calls H().
                if (composerFactory.t(changed and 1, (changed and 3) != 2)) {
                    ha_2.a(d_2.a(R.drawable.ic_my_location_blue_24dp, composerFactory, 6), null, p3_2.m(j_2.a_2.a, 21), ColorTokens.locationIconTint, composerFactory, 3512, 0)
                } else {
                    composerFactory.H()
                }
                return Unit
            }
            else -> {
                // first must be a kh0.a_2 here, or the cast throws ClassCastException.
                val scope = first as kh0.a_2
                return ReleaseAction(scope.a(BillingRepository::class, null, null) as BillingRepository)
            }
        }
    }
}
