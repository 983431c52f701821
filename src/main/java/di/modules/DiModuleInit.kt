package di.modules

import app.restaurants.dinein.DineInViewModelBase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind

// Registers the repository, the view model and the cache bound to its interface
internal val dineInDeclaration: ModuleDeclaration = {
    factory(definition = repositoryDefinition)
    viewModel(definition = viewModelDefinition) bind DineInViewModelBase::class
}
