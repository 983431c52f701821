/*
 * Submits a code to the shopping cart repository off the main thread. The outcome is turned into
 * uiState, a loading flag and an analytics record. addCode launches in viewModelScope, so the work
 * is cancelled when the view model is cleared.
 */
package app.dratania

import androidx.lifecycle.viewModelScope
import app.analytics.ServiceCodeTracker
import app.flowstate.ResultState
import app.flowstate.StringAlert
import app.flowstate.UiResult
import app.flowstate.ErrorCause
import app.flowstate.isSuccess
import app.loading.LoadingState
import com.alvora.tbapp.features.order.models.ErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shoppingcart.repository.ShoppingCartRepositoryApi

class DrataNiaViewModel(
    private val repository: ShoppingCartRepositoryApi,
    private val loadingState: LoadingState,
    private val analytics: ServiceCodeTracker,
) : BaseDrataNiaViewModel() {

    override val uiState: MutableStateFlow<ResultState<String>> =
        MutableStateFlow(ResultState.Idle)

    override fun addCode(code: String, errorType: ErrorType) {
        viewModelScope.launch {
            // The request runs on the IO dispatcher, and the rest of the block continues on the
            // scope's dispatcher.
            val result = withContext(Dispatchers.IO) {
                repository.executeRequest(code)
            }
            // On success, the error type picks the follow-up: MINIMUM marks the cart pending,
            // RESTAURANT_CLOSED refreshes it, and any other type does neither.
            if (result.isSuccess) {
                if (ErrorType.MINIMUM == errorType) {
                    repository.setPending(true)
                }
                if (ErrorType.RESTAURANT_CLOSED == errorType) {
                    repository.refreshCart(true)
                }
                loadingState.setLoading(true)
                uiState.update { ResultState.Success(code) }
                analytics.submitServiceCode("success", code)
            } else {
                uiState.update {
                    // The cast expects every failure to be UiResult.Failed; a null cause message
                    // becomes an empty string.
                    ResultState.Failed(ErrorCause((result as UiResult.Failed).cause.message ?: ""))
                }
                analytics.submitServiceCode("failed", code)
            }
        }
    }
}
