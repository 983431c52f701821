/*
 * Koin definition that builds a FeatureInitializer from one dependency resolved in the given
 * scope; the parameters are ignored.
 */
package app.di3

import app.featuregroup.FeatureInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SecondaryDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        FeatureInitializer(scope.get())
}
