/*
 * Adapts helper.e into a one-argument callback. Each call passes the given scope plus the list and
 * map fixed at construction.
 */
package app.checkout

import common.y_2
import v2.u1_2.a_2

internal class ChainRowApplier(private val helper: y_2, private val list: List<*>, private val map: LinkedHashMap<*, *>) : Function1<a_2, Unit> {
    override fun invoke(scope: a_2) {
        helper.e(scope, list, map)
    }
}
