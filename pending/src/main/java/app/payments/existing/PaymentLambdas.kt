/*
 * Holds three shared values, each built by q1.j_2 from a lambda instance and its own integer key.
 * It also defines SnackbarLambda, which forwards snackbar data to sh_2.c after merging change
 * state into its flags.
 */
package app.payments.existing

import androidx.compose.runtime.Composer
import app.lambdas.rg_2
import app.lambdas.sh_2

class SnackbarLambda : Function3<rg_2, Composer, Int, Unit> {
    override fun invoke(snackbarData: rg_2, composer: Composer, changed: Int) {
        var flags = changed
        if ((flags and 6) == 0) {
            // When bits 0x6 are both clear, they are filled in here: 4 if the composer reports
            // snackbarData changed, 2 otherwise.
            flags = flags or if (composer.changed(snackbarData)) 4 else 2
        }
        if (composer.t(flags and 1, (flags and 0x13) != 18)) {
            sh_2.c(snackbarData, null, null, 0L, 0L, 0L, 0L, 0L, composer, flags and 0xe, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

object PaymentLambdas {
    @JvmField
    val addCreditCardLambda = q1.j_2(false, 1168172347, SnackbarLambda())

    @JvmField
    val searchCreditCardLambda = q1.j_2(false, -1269864740, PaymentSearchLambda())

    @JvmField
    val paymentIconLambda = q1.j_2(false, 1889158110, PaymentIconLambda())
}
