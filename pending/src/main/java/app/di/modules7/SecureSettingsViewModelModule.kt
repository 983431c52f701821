/*
 * Builds a SecureSettingsViewModel for Koin by resolving six dependencies from the given scope and
 * passing them to the constructor in a fixed order. The parameters holder is never read, so every
 * input must already have a definition in the container. If any definition is missing, Koin's get
 * throws before the view model is constructed.
 */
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
import moneycards.MoneyCardsUseCase

class SecureSettingsViewModelModule : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val transferListener = p1.get<TransferListener>(TransferListener::class, null as Qualifier?, null as Function0<ParametersHolder>?)
        val creditCardsUseCase = p1.get<CreditCardsUseCase>(CreditCardsUseCase::class, null as Qualifier?, null as Function0<ParametersHolder>?)
        val moneyCardsUseCase = p1.get<MoneyCardsUseCase>(MoneyCardsUseCase::class, null as Qualifier?, null as Function0<ParametersHolder>?)
        val subscriptionApi = p1.get<JalroTecSubscriptionApi>(JalroTecSubscriptionApi::class, null as Qualifier?, null as Function0<ParametersHolder>?)
        val creditAnalytics = p1.get<CreditAnalytics>(CreditAnalytics::class, null as Qualifier?, null as Function0<ParametersHolder>?)
        val qualifier = named("SecureSharedPreferences")
        // The preferences come from the definition qualified as SecureSharedPreferences, so an
        // unqualified SharedPreferences definition is not used here. The other five lookups pass
        // no qualifier.
        val sharedPreferences = p1.get<SharedPreferences>(SharedPreferences::class, qualifier, null as Function0<ParametersHolder>?)
        val viewModel = SecureSettingsViewModel(transferListener, creditCardsUseCase, moneyCardsUseCase, subscriptionApi, creditAnalytics, sharedPreferences)
        return viewModel
    }
}
