package app.di.modules7

import android.content.SharedPreferences
import app.transfer.TransferListener
import billing.credit.CreditAnalytics
import billing.credit2.SecureSettingsViewModel
import features.jalrotec.JalroTecSubscriptionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import payments.CreditCardsUseCase
import payments.MoneyCardsUseCase

/**
 * All six dependencies come from the scope, and the parameters holder is unused. The argument
 * order follows SecureSettingsViewModel's constructor.
 */
class SecureSettingsViewModelModule : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val transferListener = p1.get(TransferListener::class, null as Qualifier?, null as Function0<ParametersHolder>?) as TransferListener
        val creditCardsUseCase = p1.get(CreditCardsUseCase::class, null as Qualifier?, null as Function0<ParametersHolder>?) as CreditCardsUseCase
        val moneyCardsUseCase = p1.get(MoneyCardsUseCase::class, null as Qualifier?, null as Function0<ParametersHolder>?) as MoneyCardsUseCase
        val subscriptionApi = p1.get(JalroTecSubscriptionApi::class, null as Qualifier?, null as Function0<ParametersHolder>?) as JalroTecSubscriptionApi
        val creditAnalytics = p1.get(CreditAnalytics::class, null as Qualifier?, null as Function0<ParametersHolder>?) as CreditAnalytics
        // Without this qualifier the lookup resolves the unqualified SharedPreferences definition,
        // not the secure one, and fails if that definition is not bound.
        val qualifier = named("SecureSharedPreferences")
        val sharedPreferences = p1.get(SharedPreferences::class, qualifier, null as Function0<ParametersHolder>?) as SharedPreferences
        val viewModel = SecureSettingsViewModel(transferListener, creditCardsUseCase, moneyCardsUseCase, subscriptionApi, creditAnalytics, sharedPreferences)
        return viewModel
    }
}
