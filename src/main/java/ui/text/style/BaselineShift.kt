/*
 * Value type wrapping one float multiplier for a vertical baseline shift.
 */
package ui.text.style

import androidx.compose.runtime.Immutable

/**
 * Represents a vertical baseline shift as a multiplier.
 */
@Immutable
class BaselineShift(val multiplier: Float) {
    override fun equals(other: Any?): Boolean {
        // compareTo makes a NaN multiplier equal itself and keeps 0f distinct from -0f.
        return other is BaselineShift && multiplier.compareTo(other.multiplier) == 0
    }

    override fun hashCode(): Int {
        return multiplier.hashCode()
    }

    override fun toString(): String {
        return "BaselineShift(multiplier=$multiplier)"
    }
}
