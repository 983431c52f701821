package app.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import androidx.navigation.NavGraph

fun getRootGraph(graph: NavGraph): NavGraph {
    var currentGraph = graph

    // Walk up the parent chain to the topmost node.
    while (true) {
        val parent = currentGraph.parent ?: break
        currentGraph = parent
    }
    return currentGraph
}

fun Double.roundToTwoDecimals(): Double {
    // Banker's rounding on the exact binary value: 0.125 gives 0.12, and 2.675 gives 2.67.
    return BigDecimal(this).setScale(2, RoundingMode.HALF_EVEN).toDouble()
}
