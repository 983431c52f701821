package app.di8

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleHolder {
    /**
     * Singles are created lazily on first lookup, not when the module loads.
     */
    val module: Module = module {
        viewModel(definition = ViewModelDefinition())
        single(definition = ResolverDefinition())
        single(definition = ServiceDefinition())
    }
}
