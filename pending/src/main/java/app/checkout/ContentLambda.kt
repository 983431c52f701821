package app.checkout

import androidx.compose.runtime.Composer
import app.groceries.ui.ColorTokens
import app.lambdas.gj_2
import app.lambdas.ld_2
import payments.repository.PaymentsRepository
import payments.usecase.PaymentsUseCase

/**
 * Chooses its behaviour by kind. 0 draws content from (Composer, flags), and any other value
 * builds a PaymentsUseCase from (scope, parameters).
 */
class ContentLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // The body runs depending on bit 0 and on whether bits 0–1 equal exactly 2.
                // Otherwise the else branch runs.
                if (composer.t(flags and 1, (flags and 3) != 2)) {
                    var selectedState = composer.B()
                    // This is created only when the read returns Composer.Empty. Otherwise the
                    // earlier value is reused.
                    if (selectedState === Composer.Empty) {
                        selectedState = e0.m_2()
                        composer.u(selectedState)
                    }
                    val shape = o0.h_2.b(4)
                    val accent = ColorTokens.accent
                    val defaultColor = e2.x0_2.f
                    val colors = gj_2.c(
                        0L, 0L, 0L, defaultColor, defaultColor, accent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        composer, 2147483535,
                    )
                    ld_2.a.a(
                        true,
                        false,
                        selectedState as e0.l_2,
                        null,
                        colors,
                        shape,
                        0.0f,
                        0.0f,
                        composer,
                        100663734,
                        200,
                    )
                } else {
                    composer.H()
                }
                Unit
            }
            else -> {
                val scope = p1 as kh0.a_2
                // the parameters are only type-checked
                p2 as gh0.a_2
                // Each call builds a new PaymentsUseCase around the PaymentsRepository resolved
                // from scope.
                PaymentsUseCase(scope.a(PaymentsRepository::class, null, null) as PaymentsRepository)
            }
        }
    }
}
