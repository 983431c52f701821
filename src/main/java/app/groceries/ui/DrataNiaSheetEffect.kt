/*
 * Reacts to codeRepository.uiState through LifecycleFlowCollector. A Failed state writes the
 * cause's message into codeState, or an empty string if there is none. Success calls onDismiss,
 * and every other state is ignored.
 */
package app.groceries.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import flows.LifecycleFlowCollector
import app.dratania.BaseDrataNiaViewModel
import app.flowstate.ResultState

suspend fun DrataNiaSheetEffect(
    codeRepository: BaseDrataNiaViewModel,
    lifecycle: LifecycleOwner,
    onDismiss: () -> Unit,
    codeState: MutableState<String>,
) {
    LifecycleFlowCollector(lifecycle, codeRepository.uiState) {
        when (it) {
            is ResultState.Failed -> {
                codeState.value = it.cause.message.orEmpty()
            }

            is ResultState.Success -> onDismiss()
            else -> Unit
        }
    }
}
