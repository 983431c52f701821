/*
 * Looks up the list entry at an untyped numeric index, casts it to Restaurant, and returns the
 * factory's result for that index and entry.
 */
package app.restaurants.list

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

internal class IndexedItemInvoker(
    private val factory: CarouselRestaurantKeyFactory,
    private val items: List<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(index: Any?): Any? {
        val intIndex = index as Number
        val item = items[intIndex.toInt()]
        val intIndex2 = intIndex.toInt()
        return factory.invoke(intIndex2, item as Restaurant)
    }
}
