package app.di8

import app.orderoptions.viewmodel.OrderOptionsViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds the view model; params are ignored.
 */
class ViewModelDefinition : Function2<Scope, ParametersHolder, OrderOptionsViewModelImpl> {
    override fun invoke(self: Scope, params: ParametersHolder,
    ): OrderOptionsViewModelImpl =
            with(self) {
                // Each get() resolves one constructor argument by type, so all fifteen types must
                // be registered in Koin.
                OrderOptionsViewModelImpl(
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
