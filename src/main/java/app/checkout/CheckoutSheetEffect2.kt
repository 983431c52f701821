/*
 * Handles a dishes-unavailable checkout error. When no dishes remain available, it just runs
 * onConfirm. Otherwise it switches the loader on and dispatches ProcessUnavailableDishes with the
 * error's dish lists, rule type, restaurant and order time. The completion callback is a
 * DismissAndLaunchAction built from viewModel, coroutineScope and onShown.
 */
package app.checkout

import checkout.CheckoutAction
import app.checkout.viewmodel.CheckoutStateViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CheckoutSheetEffect2(
    error: CheckoutError.DishesUnavailable,
    onConfirm: suspend () -> Unit,
    viewModel: CheckoutViewModel,
    stateViewModel: CheckoutStateViewModel,
    coroutineScope: CoroutineScope,
    onShown: suspend () -> Unit
) {
    val shouldProcessUnavailableDishes = error.availableDishes.isNotEmpty()
    // An empty availableDishes list skips both the loader and the dispatch.
    if (!shouldProcessUnavailableDishes) {
        onConfirm()
        return
    }
    // The loader is switched on before the dispatch and is not switched off in this function.
    CheckoutViewModel.setShowLoader(viewModel, true)
    stateViewModel.dispatch(
        CheckoutAction.ProcessUnavailableDishes(
            availableDishes = error.availableDishes,
            unavailableDishes = error.unavailableDishes,
            ruleType = error.realRuleType,
            restaurant = error.restaurant,
            orderTime = error.selectedOrderTime,
            onCompleted = DismissAndLaunchAction(
                viewModel,
                coroutineScope,
                onShown as (Any?) -> Any?
            )
        )
    )
}

// Runs the given suspending action.
suspend fun runPendingAction(action: suspend () -> Unit) {
    action()
}
