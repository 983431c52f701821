/*
 * A single-function object whose behavior is picked by caseId: case 0 treats captured as a
 * restaurant list and returns true for a cuisine no restaurant offers; other cases place the
 * captured Placeable at the origin of the given placement scope and return Unit.
 */
package app.search

import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import androidx.compose.ui.layout.Placeable

internal class SearchPredicate
    (captured: Any,
     caseId: Int) : (Any) -> Any {
    private val caseId: Int  = caseId
    private val captured: Any = captured

    override fun invoke(cuisine: Any): Any =
        when (caseId) {
            0 -> {
            val restaurants = captured as  List<Restaurant>
            val cuisine = cuisine as  Cuisine



            restaurants.any { cuisine.id in it.cuisines }.not()
}
            else -> {


            
            val strategy = cuisine as  Placeable.PlacementScope
            with(strategy) { (captured as  Placeable).place(0, 0) }
            Unit
} }
}
