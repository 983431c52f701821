package app.sorting

/**
 * A value that is ordered by its [sortKey]; values without a key sort first.
 */
interface SortableValue {
    val sortKey: Comparable<*>?
}
