/*
 * Maps each CompletableState from a flow onto the shared loading holder. Pending sets it to true,
 * while Completed and Failed set it to false. Failed also shows its exception message in a
 * snackbar. Items that are not a CompletableState throw on the cast.
 */
package app.shoppingcart.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import app.flowstate.CompletableState
import androidx.compose.material3.SnackbarHostState
import com.alvora.tbapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import snackbar.showSnackbarMessage

internal class ErrorMessageEmitter<T>(
    private val context: Context,
    private val isLoading: MutableState<Boolean?>,
    private val sheetState: SnackbarHostState,
    private val scope: CoroutineScope
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val state = value as CompletableState) {
            CompletableState.Completed -> isLoading.setBooleanState(false)
            is CompletableState.Failed -> {
                isLoading.setBooleanState(false)
                // When the exception has no message, the general error string from resources is
                // shown instead, so the snackbar is never left without text.
                val errorMessage = state.cause.message
                    ?: context.getString(R.string.error_message_general)

                scope.showSnackbarMessage(sheetState, errorMessage)
            }

            CompletableState.Pending -> isLoading.setBooleanState(true)
        }
    }
}
