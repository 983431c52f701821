package app.loading

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A shared loading flag: set by whoever starts a reload, read by the screens that wait on it. */
class LoadingState {
    private val state = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = state.asStateFlow()

    fun setLoading(loading: Boolean) {
        state.value = loading
    }
}
