package app.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import x2.n0_2

fun getRootGraph(graph: n0_2): n0_2 {
    var currentGraph = graph.A.A

    // Walk up the parent chain to the topmost node.
    while (true) {
        val parent = currentGraph.H()?.t ?: break
        currentGraph = parent
    }
    return currentGraph.R.d.s1()!!
}

fun Double.roundToTwoDecimals(): Double {
    // Banker's rounding on the exact binary value: 0.125 gives 0.12, and 2.675 gives 2.67.
    return BigDecimal(this).setScale(2, RoundingMode.HALF_EVEN).toDouble()
}
