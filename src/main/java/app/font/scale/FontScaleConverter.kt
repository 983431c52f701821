/*
 * Converts font sizes between sp and dp using two paired lookup tables and piecewise-linear
 * interpolation. Both directions share Interpolator with the tables swapped, so each table must be
 * sorted ascending for the binary search to work. Equality and hashing compare the contents of the
 * tables.
 */
package app.font.scale

import java.util.Arrays
import androidx.compose.ui.unit.fontscaling.FontScaleConverter as FontScaler

class FontScaleConverter(val fromSpValues: FloatArray, val toDpValues: FloatArray) : FontScaler {

    init {
        // Empty or mismatched tables are rejected, so every index the interpolator uses is valid
        // in both arrays.
        if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertDpToSp(dp: Float) = Interpolator.interpolate(dp, toDpValues, fromSpValues)

    override fun convertSpToDp(sp: Float) = Interpolator.interpolate(sp, fromSpValues, toDpValues)

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null) return false
        if (o !is FontScaleConverter) return false
        return Arrays.equals(fromSpValues, o.fromSpValues) && Arrays.equals(toDpValues, o.toDpValues)
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(fromSpValues)
        result = 31 * result + Arrays.hashCode(toDpValues)
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + Arrays.toString(fromSpValues) +
            ", toDpValues=" + Arrays.toString(toDpValues) +
            "}"
    }

    object Interpolator {
        // Piecewise-linear lookup of |input| in the sorted "from" table; past the last
        // point the last ratio is applied, and the sign of the input is kept.
        fun interpolate(input: Float, from: FloatArray, to: FloatArray): Float {
            val positiveInput = Math.abs(input)
            val sign = Math.signum(input)
            // A miss returns -(insertion point) - 1, which the next step turns into the index of
            // the last smaller entry. For example, from = [8, 10, 20, 30] with input 15 gives -3,
            // which becomes 1.
            var index = Arrays.binarySearch(from, positiveInput)
            if (index >= 0) {
                return sign * to[index]
            } else {
                index = -index - 2
            }
            if (index >= from.size - 1) {
                val x1 = from[from.size - 1]
                val y1 = to[to.size - 1]
                // With to = [8, 12, 24, 36], input 40 gives 36 / 30 * 40 = 48; a last entry of
                // zero yields 0.
                return if (x1 != 0f) y1 / x1 * input else 0f
            } else if (index == -1) {
                val x0 = 0f
                val y0 = 0f
                val x1 = from[0]
                val y1 = to[0]
                val lambda = if (x0 == x1) 0f else (positiveInput - x0) / (x1 - x0)
                val limitedLambda = Math.max(0f, Math.min(1f, lambda))
                val interpolatedY = y0 + (y1 - y0) * limitedLambda
                return interpolatedY * sign
            } else {
                val x0 = from[index]
                val x1 = from[index + 1]
                val y0 = to[index]
                val y1 = to[index + 1]
                // For input 15, lambda = (15 - 10) / (20 - 10) = 0.5 and the result is 12 + 12 *
                // 0.5 = 18; input -15 gives -18.
                val lambda = if (x0 == x1) 0f else (positiveInput - x0) / (x1 - x0)
                val limitedLambda = Math.max(0f, Math.min(1f, lambda))
                val interpolatedY = y0 + (y1 - y0) * limitedLambda
                return interpolatedY * sign
            }
        }
    }
}
