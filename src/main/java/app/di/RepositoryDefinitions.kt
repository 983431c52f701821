/*
 * Chooses a product by id. Id 0 builds FetchLocationItemUseCase from PlacesRepository and
 * dispatchers, id 1 builds SessionRefreshUseCase, and any other id builds a ServerTimeInterceptor
 * around DateSetter. p1 is cast to Scope before the when, so every id needs a Scope, and p2 is
 * ignored.
 */
package app.di

import org.koin.core.scope.Scope
import address.repository.AddressDataSource
import app.dates.DateSetter
import app.location.usecases.SessionRefreshUseCase
import app.network2.ServerTimeInterceptor
import coroutines.CoroutineDispatchers
import location.search.FetchLocationItemUseCase
import places.PlacesRepository

class RepositoryDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        return when (id) {
            0 -> FetchLocationItemUseCase(
                scope.get<PlacesRepository>(PlacesRepository::class, null, null),
                scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null)
            )
            1 -> SessionRefreshUseCase(scope.get<AddressDataSource>(AddressDataSource::class, null, null))
            else -> ServerTimeInterceptor(scope.get<DateSetter>(DateSetter::class, null, null))
        }
    }
}
