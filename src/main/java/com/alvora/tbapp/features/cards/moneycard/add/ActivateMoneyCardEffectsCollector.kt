/*
 * Suspends while collecting the view model's effects, each handled by
 * ActivateMoneyCardEffectCollector, until the calling coroutine is cancelled.
 */
package com.alvora.tbapp.features.cards.moneycard.add

internal suspend fun ActivateMoneyCardFragment.collectEffects() {
    viewModel.effects.collect(ActivateMoneyCardEffectCollector(this))
}
