package app.actions

import app.brateren.RestaurantListSource
import lf0.o1_2

class ProgressStateProvider(
    private val service: RestaurantListSource
) : ProgressStateSource {

    /**
     * Each call returns the list source's filtered flow with no extra mapping.
     */
    override fun invoke(): o1_2<*> {
        return service.getFilteredFlow()
    }
}
