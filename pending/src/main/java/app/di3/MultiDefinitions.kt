/*
 * Two-argument factory whose kind, fixed at construction, picks the result: a FeatureGroupUseCase
 * or a DialogActionHandler resolved from a Koin scope, or a two-item list read from the second
 * argument.
 */
package app.di3

import app.actions.DialogActionHandler
import app.featuregroup.FeatureGroupUseCase
import j0.u0_2
import org.koin.core.scope.Scope

internal class MultiDefinitions(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        FEATURE -> FeatureGroupUseCase((first as Scope).get())
        SCROLL_POSITION -> {
            val state = second as u0_2
            listOf(state.g(), state.d.b.intValue)
        }
        else -> {
            // Every kind other than 0 and 1 lands here, so the first argument must then be a
            // Scope.
            val scope = first as Scope
            DialogActionHandler(scope.get(), scope.get())
        }
    }

    private companion object {
        const val FEATURE = 0
        const val SCROLL_POSITION = 1
    }
}
