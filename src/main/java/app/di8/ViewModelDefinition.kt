/*
 * Koin definition that builds OrderOptionsViewModel from dependencies resolved out of the current
 * scope.
 */
package app.di8

import app.orderoptions.viewmodel.OrderOptionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelDefinition : Function2<Scope, ParametersHolder, OrderOptionsViewModel> {
    override fun invoke(self: Scope, params: ParametersHolder,
    ): OrderOptionsViewModel =
            with(self) {
                // There are fifteen get() calls, one per constructor parameter in order, and each
                // infers its type from its position. Adding or removing a constructor parameter
                // means adding or removing a get() here.
                OrderOptionsViewModel(
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get()
                )
            }
}
