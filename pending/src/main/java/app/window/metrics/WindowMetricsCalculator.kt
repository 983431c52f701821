/*
 * Declares how window metrics are computed from a context and exposes one shared default
 * implementation.
 */
package app.window.metrics

import android.content.ContextWrapper

interface WindowMetricsCalculator {

    /**
     * The default body throws, so every implementer must override it.
     */
    fun computeCurrentWindowMetrics(context: ContextWrapper): WindowMetrics {
        throw NotImplementedError(
            "Must override computeCurrentWindowMetrics(context) and provide an implementation.",
        )
    }

    companion object {
        val instance: WindowMetricsCalculator = WindowMetricsCalculatorImpl()
    }
}
