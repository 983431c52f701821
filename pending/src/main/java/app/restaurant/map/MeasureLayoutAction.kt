package app.restaurant.map

import common.b0_2
import common.y_2
import app.util.comparators.m0_2

/**
 * Semantics-actie: koppelt de measurer aan de semantics-ontvanger.
 */
class MeasureLayoutAction(private val measurer: y_2) : (m0_2) -> Unit {
    /**
     * scope and measurer are passed to b0_2.a unchanged.
     */
    override fun invoke(scope: m0_2) {
        b0_2.a(scope, measurer)
    }
}
