/*
 * Composable body that folds a bit depending on its rg_2 scope into the changed flags, then either
 * calls sh_2.c with that scope or, when composer.t is false, only composer.H.
 */
package app.billing.report2

import androidx.compose.runtime.Composer
import app.lambdas.rg_2
import app.lambdas.sh_2

object ReportSurfaceContent : Function3<rg_2, Composer, Int, Unit> {
    override fun invoke(
        scope: rg_2,
        composer: Composer,
        changed: Int
    ) {
        var localInt = changed
        if ((changed and 6) == 0) {
            localInt = changed or if (composer.O(scope)) 4 else 2
        }
        // With changed = 18, no bits are added at the step above, and (18 and 0x13) is 18, so
        // composer.t gets false as its second argument.
        if (composer.t(localInt and 1, (localInt and 0x13) != 18)) {
            sh_2.c(
                scope, null, null, 0L, 0L, 0L,
                0L, 0L, composer, localInt and 14, 510
            )
        } else {
            composer.H()
        }
    }
}
