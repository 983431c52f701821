/*
 * Builds a LocationSourceAdapter from the scope's LocationModule when id is 0, and a
 * UserAgentInterceptor from the Android application for any other id. p1 must be a Scope or the
 * cast throws, and p2 is ignored.
 */
package app.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import app.db.useraddress.LocationModule
import app.network2.UserAgentInterceptor
import location.search.LocationSourceAdapter

class ApiClientDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        return when (id) {
            0 -> LocationSourceAdapter(scope.get<LocationModule>(LocationModule::class, null, null))
            else -> UserAgentInterceptor(scope.androidApplication())
        }
    }
}
