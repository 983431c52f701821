/*
 * Holds a bounds value and a screen density with value semantics, so two instances are equal when
 * both fields match; the secondary constructor wraps a Rect into the bounds type.
 */
package app.window.metrics

import android.graphics.Rect
import qa.a_2

class WindowMetrics(
    private val _bounds: a_2,
    val density: Float,
) {
    constructor(rect: Rect, density: Float) : this(a_2(rect), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so a subclass instance never equals a plain WindowMetrics.
        if (WindowMetrics::class.java != other?.javaClass) return false
        other as WindowMetrics
        if (_bounds != other._bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        // Combines both fields with the usual 31 multiplier, matching the fields used by equals.
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}
