/*
 * Converts an untyped numeric index to Int, looks up that list entry, and returns what
 * selectionCallback gives for the index and entry.
 */
package app.restaurants.list

import app.moneycard.limits.RestaurantListLambda

internal class IndexedFunctionInvoker(
    private val selectionCallback: RestaurantListLambda,
    private val items: List<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(index: Any?): Any? {
        val intIndex = index as Number
        val item = items[intIndex.toInt()]
        val intIndex2 = intIndex.toInt()
        return selectionCallback.invoke(intIndex2, item)
    }
}
