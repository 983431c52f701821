package state

/** How the billing report's page stands: loading, loaded, or failed with [Error.error]. */
sealed class State {
    object Loading : State()
    object Success : State()
    data class Error(val error: Throwable) : State()
}

/** Whether the billing report's transactions are being (re)loaded. */
sealed class LoadState {
    object Loading : LoadState()
    object Loaded : LoadState()
}
