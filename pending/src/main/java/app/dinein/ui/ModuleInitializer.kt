/*
 * Acts as a Koin definition factory chosen by kind. Kind 1 builds a TransactionInfoViewModel from
 * ten dependencies, each resolved from the scope; every other kind builds a ScopedService from
 * one.
 */
package app.dinein.ui

import app.order.details.TransactionInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import services.ScopedService

class ModuleInitializer(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (kind) {
            // Each scope.get() infers its type from the matching constructor parameter, so the
            // argument positions fix which dependency is requested.
            1 -> TransactionInfoViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            else -> ScopedService(scope.get())
        }
    }
}
