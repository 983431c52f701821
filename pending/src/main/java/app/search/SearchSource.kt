package app.search

import lf0.c1_2

/**
 * Q is contravariant, so a CharSequence source also serves String queries.
 */
interface SearchSource<in Q : Any, T : Any> {
    fun search(query: Q, useCache: Boolean): c1_2<T>
}
