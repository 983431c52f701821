/*
 * Wraps b0_2.a as a one-argument function, passing each receiver with the stored semanticsConfig.
 */
package app.checkout

import common.b0_2
import common.y_2
import app.util.comparators.m0_2

private class SemanticsConfigApplier(
    private val semanticsConfig: y_2
) : Function1<m0_2, Unit> {
    override fun invoke(receiver: m0_2) {
        b0_2.a(receiver, semanticsConfig)
    }
}
