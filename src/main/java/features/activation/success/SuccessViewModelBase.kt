/*
 * Abstract contract for the success screen's ViewModel: callers send SuccessIntent values to
 * handleIntent and observe the uiState and effects streams it updates.
 */
package features.activation.success

import activationsuccess.SuccessEffect
import activationsuccess.SuccessIntent
import activationsuccess.AccountUpdateSuccessUiState
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class SuccessViewModelBase : ViewModel() {
    abstract val uiState: StateFlow<AccountUpdateSuccessUiState>
    abstract val effects: Flow<SuccessEffect>

    abstract fun handleIntent(intent: SuccessIntent)
}
