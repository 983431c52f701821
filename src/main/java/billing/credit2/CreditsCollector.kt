/*
 * Collector that writes every emitted list of money cards into the view model's moneyCardsState,
 * replacing the previous list.
 */
package billing.credit2

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.flow.FlowCollector

internal class CreditsCollector(
    private val viewModel: AlvoraCreditsViewModel
) : FlowCollector<List<MobilePaymentMoneyCard>> {
    override suspend fun emit(value: List<MobilePaymentMoneyCard>) {
        viewModel.moneyCardsState.value = value
    }
}
