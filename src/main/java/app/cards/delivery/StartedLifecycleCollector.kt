/*
 * Effect block that ties collection of navigation events to the lifecycle passed in from
 * AddressCardDeliveryUi.
 */
package app.cards.delivery

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import moneycard2.MoneyCardIndexCallback
import moneycard.management.AddressCardDeliveryFragmentArgs
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import app.moneycard4.MoneyCardViewModel

/** Collects the card request state each time the lifecycle reaches the started state. */
class StartedLifecycleCollector(
    private val lifecycle: Lifecycle,
    private val moneyCardViewModel: MoneyCardViewModel,
    private val callback: MoneyCardIndexCallback,
    private val args: AddressCardDeliveryFragmentArgs,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val isLoading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the running RequestStateCollectSuspend whenever the lifecycle
        // drops below STARTED, so no events are handled while the screen is stopped. This call
        // suspends until the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            RequestStateCollectSuspend(moneyCardViewModel, callback, args, snackbarHostState, context, isLoading)
        )
    }
}
