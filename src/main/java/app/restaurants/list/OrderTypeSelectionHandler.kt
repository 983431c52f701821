package app.restaurants.list

import com.alvora.tbapp.features.order.models.OrderType

/**
 * Forwards the index and the selected order type to [orderTypeCallback].
 */
internal class OrderTypeSelectionHandler(
    private val orderTypeCallback: (Int, OrderType) -> Unit
) : Function2<Any?, Any?, Unit> {

    override fun invoke(restaurantId: Any?, selectedType: Any?) {
        // Unchecked casts: a first argument that is not Int, or a second that is not OrderType,
        // throws ClassCastException.
        orderTypeCallback.invoke(
            restaurantId as Int,
            selectedType as OrderType
        )
    }
}
