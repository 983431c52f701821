/*
 * Builds a new FirebaseClickTracker for each ClickTracker resolution, ignoring both the scope and
 * the parameters.
 */
package app.di.modules11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import analytics.firebase.FirebaseClickTracker

class EmptyConstructorFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return FirebaseClickTracker()
    }
}
