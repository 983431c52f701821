/*
 * Binds a reorder sheet's Compose state to the view model while the lifecycle is at least STARTED.
 * One coroutine reads reorder UI states. It turns failures into a stored partial response, a retry
 * prompt or a dismissing error, and successes into dismissal or an OrderActivity launch. A second
 * coroutine turns restaurant click events into OrderActivity launches. Results reach the caller
 * only through the passed MutableState holders and the errorAction reference, which the caller's
 * UI reads. The call suspends until the lifecycle is destroyed, so it runs in a coroutine tied to
 * the sheet.
 */
package app.reorder.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import app.flowstate.ApiError
import app.flowstate.UiState
import app.reorder.PartialReorderError
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reorder.RestaurantClickEvent

/**
 * errorAction is an object reference, so assigning its element here lets the caller's error button
 * run whichever action the latest failure set.
 */
suspend fun ReorderSheetLifecycleJob(
    lifecycleOwner: Lifecycle,
    viewModel: ReorderViewModel,
    context: Context,
    errorAction: Ref.ObjectRef<(() -> Unit)?>,
    partialReorderSource: PartialReorderSource,
    dismissAction: () -> Unit,
    isLoadingState: MutableState<Boolean>,
    isReorderHandled: MutableState<Boolean>,
    reorderResponseState: MutableState<ReorderResponse?>,
    errorTextState: MutableState<String?>,
    errorButtonTextState: MutableState<String?>,
    errorVisibleState: MutableState<Boolean>,
    orderHistoryDetails: OrderHistoryDetails
) {
    // The block restarts each time the lifecycle reaches STARTED and is cancelled on STOPPED, so
    // both collectors are re-created after every restart.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            // asFlow re-delivers the current LiveData value to each new collector, which is why
            // the handled flag below is needed after a lifecycle restart.
            viewModel.reorderState.asFlow().collect { uiState ->
                // Each state is handled only once
                if (uiState.mutableHandled.getAndSet(true)) return@collect

                when (uiState) {
                    is UiState.Failed -> {
                        isLoadingState.value = true

                        if (uiState.cause is PartialReorderError) {
                            // Only the first partial error stores its response; later ones are
                            // ignored until isReorderHandled is cleared elsewhere.
                            if (!isReorderHandled.value) {
                                reorderResponseState.value = (uiState.cause as? PartialReorderError)?.reorderResponse
                                isLoadingState.value = true
                                isReorderHandled.value = true
                            }
                        } else if (uiState.cause == ApiError.RemoteError.DefaultRemoteError.instance) {
                            // This branch matches by equality with the shared default remote error
                            // instance and offers a retry that repeats the same reorder request.
                            errorTextState.value = context.getString(R.string.error_message_network_unavailable)
                            errorButtonTextState.value = context.getString(R.string.try_again)
                            errorVisibleState.value = true
                            // The retry passes errorVisibleState as isReorderInProgress, so the
                            // view model can change the error's visibility during the new attempt.
                            errorAction.element = {
                                viewModel.doReorder(
                                    reorderDetails = orderHistoryDetails,
                                    source = partialReorderSource,
                                    isReorderInProgress = errorVisibleState
                                )
                            }
                        } else if (uiState.cause is ApiError.GeneralError) {
                            // For general errors the reorder is dismissed first, and the button
                            // action only hides the error.
                            viewModel.dismissReorder()
                            val cause = uiState.cause as? ApiError.GeneralError
                            // A null message falls back to the generic error string.
                            errorTextState.value = cause?.message ?: context.getString(R.string.error_message_general)
                            errorButtonTextState.value = context.getString(R.string.ok)
                            errorVisibleState.value = true
                            errorAction.element = {
                                errorVisibleState.value = false
                            }
                        }
                    }

                    is UiState.Pending -> {
                        isLoadingState.value = false
                    }

                    is UiState.Success -> {
                        // For the RESTAURANT source the sheet is only dismissed; every other
                        // source opens OrderActivity with the reorder's restaurant, address and
                        // route.
                        if (partialReorderSource == PartialReorderSource.RESTAURANT) {
                            dismissAction()
                        } else {
                            val completeReorder = uiState.completeReorder
                            val reorderIntent = Intent(context, OrderActivity::class.java)

                            reorderIntent.run {
                                putExtra("restaurant_id", completeReorder.restaurantId)
                                putExtra("address", completeReorder.address)
                                putExtra("selected_route", completeReorder.selectedRoute)
                                putExtra("restaurant_deep_link", false)
                                putExtra("reorder", true)
                            }

                            context.startActivity(reorderIntent)
                            // Collection is sequential, so any further reorder states wait until
                            // this pause ends and isLoadingState is set.
                            delay(500L)

                            isLoadingState.value = true
                        }
                    }
                }
            }
        }
        launch {
            // This runs alongside the state collector, so click events are handled even while that
            // collector is suspended in its delay.
            viewModel.navigationEvents.collect { restaurantClickEvent ->
                when (restaurantClickEvent) {
                    is RestaurantClickEvent.OnRestaurantClicked -> {
                        val intent = Intent(context, OrderActivity::class.java)
                        intent.putExtra("get_restaurant_profile", true)
                        intent.putExtra("restaurant_id", restaurantClickEvent.orderHistoryDetails.resId)
                        intent.putExtra("address", restaurantClickEvent.currentAddress)
                        // The route is read at click time from the event's state holder.
                        intent.putExtra("selected_route", restaurantClickEvent.currentRoute.value)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
