package app.provider2

import app.errors4.ErrorState

/** Reports each dispatched error into the shared [ErrorState]. */
class ProviderAdapter(override val errorState: ErrorState) : Provider, Dispatcher {

    override fun dispatch(exception: Exception) {
        errorState.reportError(exception)
    }
}
