package app.di7

import api.ApiService
import common.SharedComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.RepositoryImpl

/** Koin definition shared by several modules; [index] selects which instance is built. */
class RepositoryFactory(val index: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Parameters are ignored; any index other than 0 yields a new SharedComponent.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (index) {
            0 -> RepositoryImpl(scope.get<ApiService>(null, null))
            else -> SharedComponent()
        }
    }

}
