/*
 * Chooses a product by id. Id 0 builds OnLocationSelectedUseCase, id 1 builds
 * ChangeLanguageViewModel, and any other id builds a NetworkConnectivityInterceptor. Every branch
 * reads p1 as a Scope, cast once before the when, and p2 is unused.
 */
package app.di

import org.koin.core.scope.Scope
import address.repository.AddressDataSource
import android.content.Context
import app.language3.ChangeLanguageViewModel
import app.location.usecases.SessionRefresher
import app.network2.NetworkConnectivityInterceptor
import app.provider2.Dispatcher
import coroutines.CoroutineDispatchers
import languages.LanguageRepository
import location.search.OnLocationSelectedUseCase

class ViewModelDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        return when (id) {
            // Takes the same two dependencies as FetchLocationItemUseCase, except that it uses
            // AddressDataSource where that use case uses PlacesRepository.
            0 -> OnLocationSelectedUseCase(
                scope.get<AddressDataSource>(AddressDataSource::class, null, null),
                scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null)
            )
            // Needs both LanguageRepository and SessionRefresher; if either cannot be resolved in
            // this scope, get throws before the view model is created.
            1 -> ChangeLanguageViewModel(
                scope.get<LanguageRepository>(LanguageRepository::class, null, null),
                scope.get<SessionRefresher>(SessionRefresher::class, null, null)
            )
            else -> NetworkConnectivityInterceptor(
                scope.get<Context>(Context::class, null, null),
                scope.get<Dispatcher>(Dispatcher::class, null, null)
            )
        }
    }
}
