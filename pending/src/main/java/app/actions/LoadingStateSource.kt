package app.actions

import lf0.o1_2

/**
 * Each flag value may come from a different source, so the element type is star-projected.
 */
interface LoadingStateSource {
    fun loadingState(loading: Boolean): o1_2<*>
}
