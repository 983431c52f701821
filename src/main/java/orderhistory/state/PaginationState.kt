/*
 * Tracks paging progress: whether a page is loading and whether the end was reached.
 */
package orderhistory.state

data class PaginationState(
    val isLoading: Boolean = false,
    val endReached: Boolean = false
)
