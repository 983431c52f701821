package app.map.dinein

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class DineInRestaurantItemKeyLambda(
    private val items: List<Restaurant>
) : (Int) -> Any? {
    /**
     * Always returns null. Indexing items still throws for an index outside the list.
     */
    override fun invoke(index: Int): Any? {
        // No content type is given; the lookup only checks the index.
        items[index]
        return null
    }
}
