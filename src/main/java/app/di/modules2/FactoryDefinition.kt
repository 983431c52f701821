/*
 * Gives AppModuleFunction's HomeNavigationListener factory a new HomeNavigationTracker on every
 * call, ignoring scope and parameters.
 */
package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.home.HomeNavigationTracker

class FactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): Any = HomeNavigationTracker()
}
