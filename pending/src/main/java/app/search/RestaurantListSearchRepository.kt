package app.search

import app.brateren.RestaurantListSource
import lf0.c1_2

class RestaurantListSearchRepository
    (private val session: RestaurantListSource) : TypedSearchSource<Any> {
    init {
        HashMap<Any, Any>()
    }
    private val results: List<Any> = emptyList()

    override fun search(query: CharSequence, useCache: Boolean): c1_2<Any> 
    {
        
        return (( c1_2<Any> {


            }))
            
    }
}
