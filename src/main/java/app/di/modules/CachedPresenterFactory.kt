/*
 * Casts the first argument to a Koin Scope, resolves RestaurantListSource and DineInRepository
 * from it, and returns a new AddressActionHandler built from both; the second argument is never
 * read.
 */
package app.di.modules

import org.koin.core.scope.Scope
import app.actions.AddressActionHandler
import app.restaurants.dinein3.DineInRepository
import app.brateren.RestaurantListSource

class CachedPresenterFactory : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        return AddressActionHandler(
            scope.get<RestaurantListSource>(RestaurantListSource::class, null, null),
            scope.get<DineInRepository>(DineInRepository::class, null, null),
        )
    }
}
