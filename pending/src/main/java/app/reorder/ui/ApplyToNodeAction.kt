/*
 * Wraps a stored measurer as a one-argument function that forwards each receiver, with that
 * measurer, to b0_2.a.
 */
package app.reorder.ui

import common.b0_2
import common.y_2
import app.util.comparators.m0_2

class ApplyToNodeAction(private val measurer: y_2
) : Function1<m0_2, Unit> {

    override fun invoke(receiver: m0_2) {
            b0_2.a(receiver, measurer)
    }
}
