package app.di.services

import app.account2.AccountDataSource
import app.account2.AccountDataSourceImpl
import app.viewmodel.AccountViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import password.update.viewmodel.BaseUpdatePasswordViewModel
import password.update.viewmodel.UpdatePasswordViewModel

/**
 * The account and password screens' view models and the account data source. (The definition
 * lambdas of this package also build ordering.* classes that exist nowhere, so they stay out.)
 */
val ServicesModule: Module = module {
    viewModel<BaseUpdatePasswordViewModel> { UpdatePasswordViewModel(get()) }
    viewModel<AccountViewModel> { AccountViewModel(get()) }
    single<AccountDataSource> { AccountDataSourceImpl(get()) }
}
