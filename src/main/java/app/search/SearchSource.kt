/*
 * Contract for a search that answers a query with a flow of results.
 */
package app.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
interface SearchSource<in Q : Any, T : Any> {
    fun search(query: Q, useCache: Boolean): Flow<T>
}
