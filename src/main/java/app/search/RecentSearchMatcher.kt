package app.search

import app.search.models.RecentSearch
import com.alvora.tbapp.features.search.models.RecentSearchType

internal class RecentSearchMatcher
    (captured: Any,
    caseId: Int) : (Any) -> Any 
    {
    private val caseId: Int = caseId
    private val captured: Any = captured

    override fun invoke(search: Any): Any =
        when (caseId) {
            0 -> {
                val search = search as  RecentSearch
                val recentSearch = (captured as  RecentSearch)

                // Decides if a stored entry duplicates the new one: restaurant id, restaurant plus
                // dish id, or cuisine id.
                when (recentSearch.type) {
                    RecentSearchType.RESTAURANT -> ((search.restaurantId == recentSearch.restaurantId) && (search.type == RecentSearchType.RESTAURANT))

                    RecentSearchType.DISH -> ((search.restaurantId == recentSearch.restaurantId) && (search.dishId == recentSearch.dishId))

                    RecentSearchType.CUISINE -> ((search.cuisineId == recentSearch.cuisineId) && (search.type == RecentSearchType.CUISINE))
                }

            }
            // Only the duplicate check above is used by this app (SharedPrefsRecentSearches passes
            // case 0); the decompiled Compose-semantics and serializer-descriptor lambdas that
            // shared this class are library code and are not rebuilt here.
            else -> throw IllegalArgumentException("Unknown case " + caseId)
        }
}
