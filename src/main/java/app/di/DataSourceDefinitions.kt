/*
 * Returns a LocationRepositoryHolder over the scope's AddressDataSource for id 0, and an
 * AppLanguageProvider over the Android application for any other id. p1 must be a Scope, and p2 is
 * unused.
 */
package app.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import address.repository.AddressDataSource
import app.languages.AppLanguageProvider
import location.search.LocationRepositoryHolder

class DataSourceDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        return when (id) {
            0 -> LocationRepositoryHolder(scope.get<AddressDataSource>(AddressDataSource::class, null, null))
            else -> AppLanguageProvider(scope.androidApplication())
        }
    }
}
