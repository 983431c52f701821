/*
 * Koin definition that builds a FeatureGroupTracker from one dependency resolved in the given
 * scope; the parameters are ignored.
 */
package app.di3

import app.featuregroup.FeatureGroupTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CoreDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        FeatureGroupTracker(scope.get())
}
