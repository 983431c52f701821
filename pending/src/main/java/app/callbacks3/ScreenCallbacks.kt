/*
 * Screen-level listener for loaded data, retries, navigation, events, closing and error UI states,
 * plus inherited failure reporting.
 */
package app.callbacks3

import bo.LoadedData
import bo.RetryAction
import co.UiState
import fo.ScreenEvent
import on.NavigationTarget

interface ScreenCallbacks : ErrorCallbacks {
    fun onLoaded(data: LoadedData)
    fun onRetry(retryAction: RetryAction)
    fun onNavigate(target: NavigationTarget)
    fun onEvent(event: ScreenEvent)
    fun onClose()
    fun onError(uiState: UiState)
}
