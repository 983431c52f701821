/*
 * Searches over a RestaurantListSource; its search returns a flow whose body emits nothing, so
 * collectors complete without receiving a value.
 */
package app.search

import app.brateren.RestaurantListSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
class RestaurantListSearchRepository
    (private val session: RestaurantListSource) : TypedSearchSource<Any> {
    init {
        HashMap<Any, Any>()
    }
    private val results: List<Any> = emptyList()

    override fun search(query: CharSequence, useCache: Boolean): Flow<Any>
    {
        
        return (( flow<Any> {


            }))
            
    }
}
