package app.cards.delivery

import android.content.Context
import androidx.compose.runtime.e2_2
import moneycard2.MoneyCardIndexCallback
import moneycard.management.AddressCardDeliveryFragmentArgs
import app.lambdas.dh_2
import kotlinx.coroutines.CoroutineScope
import app.moneycard4.MoneyCardViewModel

class RequestStateCollectSuspend(
    private val moneyCardViewModel: MoneyCardViewModel,
    private val callback: MoneyCardIndexCallback,
    private val args: AddressCardDeliveryFragmentArgs,
    private val snackbarHostState: dh_2,
    private val context: Context,
    private val isLoading: e2_2<Boolean>
) : suspend (CoroutineScope) -> Unit {

    /**
     * This collects until cancelled. Each run gets a new collector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        moneyCardViewModel.requestCardStateFlow().collect(
            RequestStateFlowCollector(callback, args, snackbarHostState, context, isLoading)
        )
    }
}
