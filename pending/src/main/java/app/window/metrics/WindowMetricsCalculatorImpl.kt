/*
 * Chooses helpers by API level: one once, when the object is built, and one on each call, which
 * then computes the metrics using the first.
 */
package app.window.metrics

import android.content.ContextWrapper
import android.os.Build
import sa.h_2
import sa.i_2
import sa.j_2
import sa.m_2
import sa.n_2
import sa.o_2

internal class WindowMetricsCalculatorImpl : WindowMetricsCalculator {
    /**
     * API 34 (UPSIDE_DOWN_CAKE) and above get one helper; every earlier level gets the other.
     */
    val calculator: h_2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        i_2.a
    } else {
        j_2.a
    }

    init {
        // The list is built but not kept.
        arrayListOf(1, 2, 4, 8, 16, 32, 64, 128)
    }

    override fun computeCurrentWindowMetrics(context: ContextWrapper): WindowMetrics {
        val sdkInt = Build.VERSION.SDK_INT
        // Three tiers are used: 34 and up, 30 (R) through 33, and anything older.
        val extractor = if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            n_2.a
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            m_2.a
        } else {
            o_2.a
        }
        return extractor.a(context, calculator)
    }
}
