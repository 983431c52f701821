/*
 * Registers MobilePaymentsViewModel and AddressSearchJob as factories, built anew on every
 * injection, while UserCouponsViewModel is kept per ViewModelStore owner.
 */
package account.di

import features.coupons.UserCouponsViewModel
import mobilepayments.MobilePaymentsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import userdetails.AddressSearchJob

internal val accountViewModelDefinitions =
    module {
        factory { MobilePaymentsViewModel(get()) }
        factory { AddressSearchJob(get()) }
        viewModel { UserCouponsViewModel(get(), get()) }
    }
