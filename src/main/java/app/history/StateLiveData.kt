/*
 * Holds a UiState that starts as Initial. Each setter replaces it by assigning value, which
 * LiveData requires on the main thread.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import app.flowstate.UiState

class StateLiveData<T> : MutableLiveData<UiState<out T>>() {

    init {
        value = UiState.Initial()
    }

    fun postError(throwable: Throwable) {
        value = UiState.Error(throwable)
    }

    fun setEmpty() {
        value = UiState.Pending()
    }

    fun setSuccess(data: T) {
        value = UiState.Success(data)
    }
}
