package activation.update

import androidx.lifecycle.ViewModel
import com.fasterxml.jackson.databind.node.ObjectNode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import update.presentation.UpdateUserDetailsEffect
import update.presentation.UpdateUserDetailsEvent
import update.presentation.UpdateUserDetailsUiState

/**
 * Base ViewModel for the user details update screen.
 */
abstract class UpdateUserDetailsBaseViewModel : ViewModel() {
    /**
     * UI state stream for rendering the user details form.
     */
    abstract val uiState: StateFlow<UpdateUserDetailsUiState>
    /**
     * Handles a UI event.
     */
    abstract fun onAction(action: UpdateUserDetailsEvent)
    /**
     * Logout entry point; its concrete behaviour belongs to the implementing view model.
     */
    abstract val uiEventsFlow: Flow<UpdateUserDetailsEffect>
    /**
     * Receives a raw JSON object node for the implementation to apply.
     */
    abstract fun handleResponse(optionsNode: ObjectNode?)
}
