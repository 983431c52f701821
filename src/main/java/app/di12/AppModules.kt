/*
 * Registers eight Koin definitions, each of which hands construction to a new BffDefinitions with
 * a fixed index and casts the result to the bound type.
 */
package app.di12

import app.moneycard.activation.ActivateMoneyCardBaseViewModel
import mobilepayment.api.MobilePaymentApi
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import app.jalrotec.api.JalroTecApi
import app.moneycard.MoneyCardRepositoryApi
import app.moneycard3.UpdateMoneyCardPort
import app.review.network.ReviewOrderApi
import cards.moneycard.api.MoneyCardApi
import orders.OrdersApi

/**
 * The money-card activation screen's view model with its repository chain, and the mobile-payment,
 * money-card, review, order and auto-credit APIs, built by [BffDefinitions].
 */
val bffModule: Module = module {
    // If an index and its bound type disagree, the cast throws a ClassCastException when the
    // definition is resolved.
    viewModel<ActivateMoneyCardBaseViewModel> { BffDefinitions(0)(this, it) as ActivateMoneyCardBaseViewModel }
    // Index 1 has no branch of its own; the else case in BffDefinitions builds MobilePaymentApi.
    single<MobilePaymentApi> { BffDefinitions(1)(this, it) as MobilePaymentApi }
    // A factory, unlike a single, builds a new instance on every lookup.
    factory<UpdateMoneyCardPort> { BffDefinitions(2)(this, it) as UpdateMoneyCardPort }
    factory<MoneyCardRepositoryApi> { BffDefinitions(3)(this, it) as MoneyCardRepositoryApi }
    single<MoneyCardApi> { BffDefinitions(4)(this, it) as MoneyCardApi }
    single<ReviewOrderApi> { BffDefinitions(5)(this, it) as ReviewOrderApi }
    single<JalroTecApi> { BffDefinitions(6)(this, it) as JalroTecApi }
    single<OrdersApi> { BffDefinitions(7)(this, it) as OrdersApi }
}
