/*
 * Declares one Koin module whose definitions mostly delegate to this package's factory classes,
 * each created with a kind number that selects what it builds. The casts turn their Any results
 * back into the registered types. Singles are built once per container, factories on every
 * request, and view models through Koin's viewModel DSL.
 */
package app.di.modules7

import app.billing.network.TransactionsReportApi
import app.credit.CreditApi
import app.ordersummary.OrderSummaryFactory
import billing.credit.CreditAnalytics
import billing.viewmodel.BillingViewModel
import billing.voucher.VoucherInfoViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import app.search.dineinexperience.repository.SearchRepository

/**
 * The credit, search, billing and voucher definitions of this package.
 */
object AppModuleHolder {
    @JvmField
    val appModule: Module = module {
        // The kind passed here must match a branch in BffRetrofitModule, or the cast throws: 0
        // yields CreditApi, and any other value yields the search repository.
        single<CreditApi> { BffRetrofitModule(0)(this, it) as CreditApi }
        single<SearchRepository> { BffRetrofitModule(1)(this, it) as SearchRepository }
        factory<OrderSummaryFactory> { ContextModule(0)(this, it) as OrderSummaryFactory }
        viewModel<app.search.dineinexperience.SearchViewModelBase> {
            ContextModule(1)(this, it) as app.search.dineinexperience.SearchViewModelBase
        }
        single<CreditAnalytics> { CreditAnalyticsTrackerFactory()(this, it) as CreditAnalytics }
        // Kind 0 gives VoucherInfoViewModelImpl and kind 1 gives the app.search2 SearchViewModel.
        // The two SearchViewModelBase types are distinct, so each is written with its full
        // package.
        viewModel<VoucherInfoViewModel> { SearchViewModelModule(0)(this, it) as VoucherInfoViewModel }
        viewModel<app.search2.SearchViewModelBase> { SearchViewModelModule(1)(this, it) as app.search2.SearchViewModelBase }
        single<TransactionsReportApi> { TransactionsReportApiModule()(this, it) as TransactionsReportApi }
        viewModel<BillingViewModel> { ViewModelFactoryModule()(this, it) as BillingViewModel }
        // These two build their view models directly, with each get() resolving a constructor
        // argument by its parameter type.
        viewModel<app.billing.transactioninfo.TransactionInfoViewModel> { app.billing.transactioninfo.TransactionInfoViewModel(get(), get(), get(), get()) }
        viewModel<review.OrderReviewViewModel> { review.OrderReviewViewModel(get()) }
    }
}
