package app.di.modules

import app.actions.AddressActionHandler
import app.restaurants.dinein3.DineInRepository
import app.brateren.RestaurantListSource

class CachedPresenterFactory : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Only the scope is used; both arguments are looked up by class alone.
        val scope = first as kh0.a_2
        return AddressActionHandler(
            scope.a(RestaurantListSource::class, null, null) as RestaurantListSource,
            scope.a(DineInRepository::class, null, null) as DineInRepository,
        )
    }
}
