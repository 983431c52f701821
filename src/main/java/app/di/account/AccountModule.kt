/*
 * A Koin module that registers two view model definitions. Each comes from an index-selected
 * factory object cast to a Definition of the needed type, and the UNCHECKED_CAST suppression
 * covers those casts.
 */
package app.di.account

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import app.policy.viewmodel.BaseViewModel
import app.policy.viewmodel.ViewModelStateHolder
import account.di.AccountStateDefinition
import app.creditcard.viewmodel.CreditCardViewModel
import app.creditcard.viewmodel.CreditCardViewModel2

@Suppress("UNCHECKED_CAST")
val AccountModule: Module = module {
    // Index 0 builds a ViewModelStateHolder, which is also bound as BaseViewModel, so a request
    // for either type returns it.
    viewModel(definition = AccountModuleLambda(0) as Definition<ViewModelStateHolder>) bind BaseViewModel::class
    // The credit card screen's view model, shared by its activity's fragments.
    viewModel(definition = AccountStateDefinition(1) as Definition<CreditCardViewModel>) bind CreditCardViewModel2::class
}
