/*
 * Supplies two one-argument callbacks selected by kind.
 */
package app.fragmentnav

import xf0.i1_2

// Holds two small lambdas; [kind] selects which one runs.
class PredicateLambda(
    private val captured: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        // True when the pair's first element equals the captured route string.
        0 -> {
            val routeRef = captured as String
            (item as Pair<*, *>).first == routeRef
        }
        else -> {
            val catalogRef = captured as i1_2
            // Builds a label from the entry of e at that index and the h() result of g at that
            // index, joined by a colon.
            val catalogIndex = item as Int
            "${catalogRef.e[catalogIndex]}: ${catalogRef.g(catalogIndex).h()}"
        }
    }
}
