package snackbars

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows [text] in the host's snackbar, launched in [scope] so the caller need not suspend. */
fun showSnackbarMessage(scope: CoroutineScope, hostState: SnackbarHostState, text: String) {
    scope.launch { hostState.showSnackbar(text) }
}
