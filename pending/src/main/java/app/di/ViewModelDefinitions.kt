package app.di

import address.repository.AddressDataSource
import android.content.Context
import app.language3.ChangeLanguageViewModel
import app.location.usecases.SessionRefresher
import app.network2.NetworkConnectivityInterceptor
import app.provider2.Dispatcher
import coroutines.CoroutineDispatchers
import languages.LanguageRepository
import location.search.OnLocationSelectedUseCase

/**
 * Id 0 builds OnLocationSelectedUseCase, id 1 ChangeLanguageViewModel, and any other id
 * NetworkConnectivityInterceptor from the Context and Dispatcher in scope. p2 is never read in any
 * branch.
 */
class ViewModelDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as kh0.a_2
        return when (id) {
            0 -> OnLocationSelectedUseCase(
                scope.a(AddressDataSource::class, null, null),
                scope.a(CoroutineDispatchers::class, null, null)
            )
            1 -> ChangeLanguageViewModel(
                scope.a(LanguageRepository::class, null, null),
                scope.a(SessionRefresher::class, null, null)
            )
            else -> NetworkConnectivityInterceptor(
                scope.a(Context::class, null, null),
                scope.a(Dispatcher::class, null, null)
            )
        }
    }
}
