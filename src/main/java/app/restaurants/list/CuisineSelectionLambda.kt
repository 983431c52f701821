/*
 * Casts two untyped arguments to a Cuisine and an Int, forwards them, and returns Unit.
 */
package app.restaurants.list

import com.alvora.tbapp.features.filters.models.Cuisine

class CuisineSelectionLambda(private val onCuisineSelected: (Cuisine, Int) -> Unit) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        onCuisineSelected(p1 as Cuisine, p2 as Int)
        return Unit
    }
}
