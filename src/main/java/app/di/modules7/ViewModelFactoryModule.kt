/*
 * Builds a BillingViewModel from five unqualified dependencies resolved from the scope, ignoring
 * the parameters holder. AppModuleHolder registers it through viewModel, so Koin calls it whenever
 * a BillingViewModel has to be created.
 */
package app.di.modules7

import billing.credit.CreditAnalytics
import billing.viewmodel.BillingViewModel
import features.billing.ActionCallback
import features.billing.BillingReportRepository
import features.billing.TransactionsFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import moneycards.MoneyCardsUseCase

class ViewModelFactoryModule : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val source = p1.get<BillingReportRepository>(BillingReportRepository::class, null as Qualifier?, null as Function0<ParametersHolder>?)
        val callback = p1.get<ActionCallback>(ActionCallback::class, null as Qualifier?, null as Function0<ParametersHolder>?)
        val provider = p1.get<TransactionsFlowProvider>(TransactionsFlowProvider::class, null as Qualifier?, null as Function0<ParametersHolder>?)
        val useCase = p1.get<MoneyCardsUseCase>(MoneyCardsUseCase::class, null as Qualifier?, null as Function0<ParametersHolder>?)
        // In AppModuleHolder this resolves to the CreditAnalytics single, so within one container
        // the same tracker instance is shared with SecureSettingsViewModel.
        val creditAnalytics = p1.get<CreditAnalytics>(CreditAnalytics::class, null as Qualifier?, null as Function0<ParametersHolder>?)
        return BillingViewModel(source, callback, provider, useCase, creditAnalytics)
    }
}
