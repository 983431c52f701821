/*
 * Puts three unrelated two-argument behaviours behind one class, chosen by kind. Kind 0 runs as a
 * composable body: given the composer and change flags, it passes a value built from p3_2.c,
 * ColorTokens.Background and h_2.b(8) to n_2.a. Kind 1 stores the second argument in field h of a
 * c3_2. Any other kind gets Retrofit from the Koin scope and returns a GroupPageApi created from
 * it. Arguments are cast without checks, so a mismatch with kind throws ClassCastException.
 */
package app.orderoptions.ui

import app.compose.lambdas.p_2
import androidx.compose.runtime.Composer
import app.grouppage.api.GroupPageApi
import app.ui.shared.n_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import ui.shape.h_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.groceries.ui.ColorTokens
import maps.ui.c3_2

class SegmentedControlLambda(
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skipping happens only when the low two flag bits read 0x02 and the composer
                // allows it; skipToGroupEnd then keeps the existing group.
                if (composer.shouldExecute(
                        (changed and 0x03) != 0x02,
                        changed and 0x01
                    )
                ) {
                    n_2.a(
                        p_2.b(
                            u2_2.h(
                                p3_2.c,
                                12,
                                0.0f,
                                2
                            ),
                            ColorTokens.Background,
                            h_2.b(8)
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val markerItem = p1 as c3_2
                val lambda = p2 as Function3<Any?, Any?, Any?, Any?>
                markerItem.h = lambda
                return Unit
            }

            else -> {
                val scope = p1 as Scope
                val parametersHolder = p2 as ParametersHolder
                val retrofitClient: Retrofit =
                    scope.get<Retrofit>(Retrofit::class, null, null)
                return retrofitClient.create(GroupPageApi::class.java) as GroupPageApi
            }
        }
    }

}
