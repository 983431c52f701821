/*
 * Describes how the thin bar at the top of StatusContent looks. Empty draws no bar, Completed
 * draws a full bar in one colour resource, and Indeterminate draws an animated bar in fixed
 * colours. StatusContent picks the drawing branch by matching on the subtype.
 */
package app.ui.status

import androidx.annotation.ColorRes
import com.alvora.tbapp.R

sealed class IndicatorState {

    /**
     * Both colour ids are fixed at construction, so every Indeterminate instance equals every
     * other one, and all share one hash.
     */
    class Indeterminate : IndicatorState() {
        val indicatorColor: Int = R.color.takeaway_orange
        val backgroundColor: Int = android.R.color.transparent

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Indeterminate) return false

            if (indicatorColor != other.indicatorColor) return false
            return backgroundColor == other.backgroundColor
        }

        /**
         * Combines the same two ids that equals compares, so equal instances always get equal
         * hashes.
         */
        override fun hashCode(): Int {
            var result = indicatorColor
            result = 31 * result + backgroundColor
            return result
        }

        override fun toString(): String =
            "Indeterminate(indicatorColor=$indicatorColor, backgroundColor=$backgroundColor)"
    }

    object Empty : IndicatorState()

    /**
     * Equality and hashing come from the data class and depend only on indicatorColor.
     */
    data class Completed(
        @ColorRes val indicatorColor: Int
    ) : IndicatorState()
}
