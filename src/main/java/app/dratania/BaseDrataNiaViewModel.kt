/*
 * Base view model contract: submit a code with its error type, and expose the outcome as a mutable
 * result state flow.
 */
package app.dratania

import androidx.lifecycle.ViewModel
import app.flowstate.ResultState
import app.flowstate.StringAlert
import com.alvora.tbapp.features.order.models.ErrorType
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseDrataNiaViewModel : ViewModel() {
    abstract fun addCode(code: String, errorType: ErrorType)
    abstract val uiState: MutableStateFlow<ResultState<String>>
}
