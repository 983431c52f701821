package app.provider

import lf0.o1_2
import app.restaurant.api.RestaurantRepository

class DelegatingSupplier(val delegate: RestaurantRepository) : Supplier {
    /**
     * Reads menuFlow from the repository on every call; nothing is cached here.
     */
    override fun invoke(): o1_2<*> = delegate.menuFlow
}
