/*
 * Collects the view model's discount flow with an ErrorMessageEmitter. Each discount update must
 * therefore be a CompletableState, and it drives the loading flag and any error snackbar.
 */
package app.shoppingcart.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState
import app.order.ui.OrderViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun ErrorMessageFlowCollector(
    viewModel: OrderViewModel,
    scope: CoroutineScope,
    sheetState: SnackbarHostState,
    context: Context,
    isLoading: MutableState<Boolean?>
) {
    viewModel.discount.collect(ErrorMessageEmitter(context, isLoading, sheetState, scope))
}
