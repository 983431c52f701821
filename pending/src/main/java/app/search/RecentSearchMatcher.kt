package app.search

import app.search.models.RecentSearch
import com.alvora.tbapp.features.search.models.RecentSearchType
import app.util.comparators.i0_2
import app.util.comparators.m0_2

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
            1 -> {
                val state = captured as m0_2
                // A null from b() returns false and leaves state unchanged.
                val b = (( search as y1.s_2).b()) ?: return false
                i0_2.l(state, if (b) h3.a_2.On else h3.a_2.Off)
                true
            }
            else -> {
                val serializer = captured as tf0.e_2
                val builder = search as vf0.a_2
                // Describes the value as a "type" field plus a "value" named after the base class.
                vf0.a_2.a(builder, "type", xf0.w1_2.b)
                vf0.a_2.a(builder, "value",
                    vf0.j_2.d("kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">", vf0.k.a_2.a,
                        arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>()))
                builder.b = serializer.b
                Unit
            }
        }
}
