package app.di12

import app.moneycard.activation.ActivateMoneyCardBaseViewModel
import bffapi.BffApiService
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The money-card activation screen's view model and the BFF API service, built by [BffDefinitions].
 */
val bffModule: Module = module {
    viewModel<ActivateMoneyCardBaseViewModel> { BffDefinitions(0)(this, it) as ActivateMoneyCardBaseViewModel }
    single<BffApiService> { BffDefinitions(1)(this, it) as BffApiService }
}
