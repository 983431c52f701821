package app.account.di

import features.activation.success.AccountUpdateSuccessViewModel
import features.activation.success.SuccessViewModelBase
import app.login.coroutines.LoginBaseViewModel
import app.login.coroutines.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val accountModule = module {
        // Also bound to SuccessViewModelBase, so callers can request the base type.
        viewModel { AccountUpdateSuccessViewModel() } bind SuccessViewModelBase::class
        // The login screen asks for the base type.
        viewModel<LoginBaseViewModel> { LoginViewModel(get(), get(), get(), get(), get(), get()) }
    }
