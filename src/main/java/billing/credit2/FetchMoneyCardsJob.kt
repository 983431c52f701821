/*
 * Fetches money cards once into moneyCardsState, optionally raising the loading flag first.
 */
package billing.credit2

import app.flowstate.Result2

suspend fun fetchMoneyCardsJob(viewModel: AlvoraCreditsViewModel, showLoading: Boolean) {
        if (showLoading) {
            viewModel.loadingState.value = true
        }

        val moneyCards = viewModel.cardsSource.fetch()
        if (moneyCards is Result2.Success) {
            viewModel.moneyCardsState.value = moneyCards.data
        } else {
            // Any non-Success result empties the list instead of keeping old cards.
            viewModel.moneyCardsState.value = emptyList()
        }
        // Cleared regardless of showLoading.
        viewModel.loadingState.value = false
    }
