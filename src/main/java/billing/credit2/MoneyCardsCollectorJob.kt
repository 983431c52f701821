/*
 * Collects moneyCardsUseCase's flow into moneyCardsState; suspends until that flow completes.
 */
package billing.credit2

suspend fun moneyCardsCollectorJob(viewModel: AlvoraCreditsViewModel) {
        viewModel.moneyCardsUseCase.invoke().collect(CreditsCollector(viewModel))
    }
