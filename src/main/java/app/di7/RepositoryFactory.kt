package app.di7

import notifications.RegistrationRepository
import app.errors4.ErrorStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.AccountSync

/** Koin definition shared by several modules; [index] selects which instance is built. */
class RepositoryFactory(val index: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Parameters are ignored; any index other than 0 yields a new ErrorStateHolder.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (index) {
            0 -> AccountSync(scope.get<RegistrationRepository>(null, null))
            else -> ErrorStateHolder()
        }
    }

}
