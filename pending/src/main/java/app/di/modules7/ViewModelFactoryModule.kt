package app.di.modules7

import billing.credit.CreditAnalytics
import billing.viewmodel.BillingViewModel
import features.billing.ActionCallback
import features.billing.BillingReportRepository
import features.billing.TransactionsFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import payments.MoneyCardsUseCase

/**
 * Builds BillingViewModel from five unqualified scope lookups. A missing binding fails here, when
 * the view model is created. The parameters holder is unused.
 */
class ViewModelFactoryModule : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val source = p1.get(BillingReportRepository::class, null as Qualifier?, null as Function0<ParametersHolder>?) as BillingReportRepository
        val callback = p1.get(ActionCallback::class, null as Qualifier?, null as Function0<ParametersHolder>?) as ActionCallback
        val provider = p1.get(TransactionsFlowProvider::class, null as Qualifier?, null as Function0<ParametersHolder>?) as TransactionsFlowProvider
        val useCase = p1.get(MoneyCardsUseCase::class, null as Qualifier?, null as Function0<ParametersHolder>?) as MoneyCardsUseCase
        val creditAnalytics = p1.get(CreditAnalytics::class, null as Qualifier?, null as Function0<ParametersHolder>?) as CreditAnalytics
        // The arguments must follow the constructor's parameter order.
        return BillingViewModel(source, callback, provider, useCase, creditAnalytics)
    }
}
