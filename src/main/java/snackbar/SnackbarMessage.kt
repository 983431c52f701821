package snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows [message] in [snackbarHostState] for a short time, in a coroutine of this scope, so the
 * caller does not wait for the snackbar to go away.
 */
fun CoroutineScope.showSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    message: String,
): Job = launch {
    snackbarHostState.showSnackbar(message = message, duration = SnackbarDuration.Short)
}
