package deleteaccount

import androidx.lifecycle.ViewModel
import app.navigation.DeleteAccountUiState
import app.navigation.NavigationEvent
import app.navigation.ScreenEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base class for view models that implement the MVI architecture pattern.
 * Provides state management, intent handling, and side effects through a unidirectional data flow.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * The current UI state of the screen.
     * This state represents all data needed to render the UI.
     */
    abstract val uiState: StateFlow<DeleteAccountUiState>

    /**
     * One-time side effects that should be handled by the UI.
     * These are events that don't represent state changes but still need to be communicated to the UI layer.
     */
    abstract val effects: Flow<NavigationEvent>

    /**
     * Central handler for all user intents.
     *
     * @param intent The user intent to be processed
     */
    abstract fun handleIntent(intent: ScreenEvent)
}
