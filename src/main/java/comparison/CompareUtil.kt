package comparison

/**
 * Null-safe comparison of two comparable values, as used by the payment comparators
 * (a null value sorts before a non-null one).
 */
object CompareUtil {

    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int =
        kotlin.comparisons.compareValues(a, b)
}
