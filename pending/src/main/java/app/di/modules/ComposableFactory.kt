package app.di.modules

import org.koin.core.scope.Scope
import androidx.compose.runtime.r_2
import app.actions.ProgressStateProvider
import app.groceries.ui.ColorTokens
import app.brateren.RestaurantListSource
import app.ui.shared.n_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2

class ComposableFactory(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> ProgressStateProvider(
            (first as Scope).get<RestaurantListSource>(RestaurantListSource::class, null, null)
        )
        else -> {
            val composer = first as r_2
            // Bit 0 goes to t, and the second argument is false only when the low two bits equal
            // 2. For example, 2 gives t(0, false) and 3 gives t(1, true).
            val intValue = second as Int
            // draws the content unless the composer lets this group be skipped
            if (composer.t(intValue and 1, (intValue and 3) != 2)) {
                n_2.a(
                    p3_2.n(
                        32,
                        4,
                        a0.p_2.b(
                            u2_2.h(x1.j_2.a_2.a, 0.0F, 8, 1),
                            ColorTokens.dragHandleColor,
                            o0.h_2.b(100)
                        )
                    ),
                    composer,
                    0
                )
            } else {
                // H is called only when nothing is drawn.
                composer.H()
            }
            // Both branches return Unit, so callers get no value from the drawing.
            Unit
        }
    }
}
