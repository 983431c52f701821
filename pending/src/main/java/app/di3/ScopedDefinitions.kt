/*
 * Koin scoped definition whose kind picks one of three objects: a JetFeatureGroupSelector with no
 * dependencies, a ReviewOrderViewModel from three scope lookups, or a ToggleActionHandler from
 * two.
 */
package app.di3

import app.actions.ToggleActionHandler
import app.revieworder.ReviewOrderViewModel
import com.alvora.tbapp.analytics.features.jetfm.JetFeatureGroupSelector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ScopedDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any? {
    /**
     * The parameters are unused, and any kind besides JET and REVIEW yields a ToggleActionHandler.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? = when (kind) {
        JET -> JetFeatureGroupSelector()
        REVIEW -> ReviewOrderViewModel(scope.get(), scope.get(), scope.get())
        else -> ToggleActionHandler(scope.get(), scope.get())
    }

    private companion object {
        const val JET = 0
        const val REVIEW = 1
    }
}
