package app.state3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The signed-in session's token state: the current access token ([label]), a flow that refreshes
 * it ([actionFlow]) and the refresh outcome ([stateFlow]).
 */
interface UiStateContract {
    /** Emits false when a refresh succeeded or the tokens were deleted, true when refreshing failed for good. */
    val stateFlow: MutableSharedFlow<Boolean>

    /** Refreshes the access token when collected and emits the new one (null when refreshing failed). */
    val actionFlow: Flow<String?>

    /** The current access token, or null while none is stored. */
    val label: String?
}
