/*
 * Picks which screen object to build from intValue: 0 gives an UpdatePasswordViewModel, any other
 * value gives an OrderingScreenDependencies.
 */
package app.di.services

import ordering.OrderingScreenDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import password.update.viewmodel.UpdatePasswordViewModel

class ScreenServiceLambda(val intValue: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters holder is ignored, and every constructor argument is resolved from kinScope
     * by type.
     */
    override fun invoke(kinScope: Scope, params: ParametersHolder): Any = when (intValue) {
        0 -> UpdatePasswordViewModel(kinScope.get())
        else -> OrderingScreenDependencies(kinScope.get(), kinScope.get(), kinScope.get(), kinScope.get(), kinScope.get(), kinScope.get())
    }
}
