package app.di.modules

import androidx.compose.runtime.r_2
import app.brateren.GalneToStore
import app.ui.widgets.WheelPickerOverlayKt
import ui.e2_2
import ui.m2_2
import ui.text.style.n_2
import saveable.u_2
import kotlin.collections.arrayListOf

class DataListFactory(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Kind 0 builds the store, kind 1 builds a list, and any other value draws the overlay.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> GalneToStore()
        1 -> {
            val guard = first as u_2
            val parameters = second as n_2

            // Only field a is wrapped, with m2_2.e and the guard; b follows unchanged.
            arrayListOf(
                e2_2.a(n_2.a_2(parameters.a), m2_2.e, guard),
                parameters.b
            )
        }
        else -> {
            val composer = first as r_2
            // For example, 2 gives t(0, false) and 3 gives t(1, true).
            val intValue = second as Int
            // draws the content unless the composer lets this group be skipped
            if (composer.t(intValue and 1, (intValue and 3) != 2)) {
                // The overlay gets null, 0.0F and 0L as its first three arguments.
                WheelPickerOverlayKt.WheelPickerOverlay(null, 0.0F, 0L, composer, 0)
            } else {
                composer.H()
            }
            Unit
        }
    }
}
