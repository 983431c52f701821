// Stand-in for the backend's dish search (see Backend.kt), which the app's SEARCH tab calls with the typed text
// and the ids of the restaurants on the list; it answers the matching dishes of those restaurants (SearchDishResponseBody).
package backend

object DiscoverRoutes {
    fun routes(s: Backend) {
        s.post("SearchDishes") { c ->
            val text = c.bodyField("SearchText")?.asText().orEmpty()
            val ids = c.body.list("RestaurantIds").map { it.asInt() }.toSet()
            Reply.ok(mapOf("Dishes" to Catalog.data.restaurants.filter { it.id in ids }.flatMap { r ->
                r.categories.flatMap { it.dishes }.filter { text.isNotBlank() && it.name.contains(text, true) }
                    .map { mapOf("DishId" to it.id, "DishName" to it.name, "RestaurantId" to r.id) }
            }))
        }
    }
}
