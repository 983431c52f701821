/*
 * Registers a Koin view model built by ModuleFactoryLambda with selector 0 and also binds it as
 * BenefitsViewModelBase.
 */
package billing.di

import benefits.BenefitsViewModel
import benefits.BenefitsViewModelBase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val billingModule: Module = module {
    viewModel(definition = ModuleFactoryLambda<BenefitsViewModel>(0)) bind BenefitsViewModelBase::class
}
