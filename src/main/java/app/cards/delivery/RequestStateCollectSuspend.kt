/*
 * StartedLifecycleCollector runs this block inside repeatOnLifecycle. It collects
 * moneyCardViewModel.navigationEvents() into a new RequestStateFlowCollector holding the screen's
 * callback, args, snackbar host, context and loading flag. Collection lasts until the flow ends or
 * the coroutine is cancelled.
 */
package app.cards.delivery

import android.content.Context
import androidx.compose.runtime.MutableState
import moneycard2.MoneyCardIndexCallback
import moneycard.management.AddressCardDeliveryFragmentArgs
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import app.moneycard4.MoneyCardViewModel

class RequestStateCollectSuspend(
    private val moneyCardViewModel: MoneyCardViewModel,
    private val callback: MoneyCardIndexCallback,
    private val args: AddressCardDeliveryFragmentArgs,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val isLoading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        moneyCardViewModel.navigationEvents().collect(
            RequestStateFlowCollector(callback, args, snackbarHostState, context, isLoading)
        )
    }
}
