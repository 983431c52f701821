package app.provider2

import app.errors4.ErrorState

/** Gives the app-wide error state that network errors are reported into. */
interface Provider {
    val errorState: ErrorState
}
