/*
 * Declares what the existing-payments screen relies on: handlers for creation, selection, search,
 * adding and the add-card click. It also exposes flows for the user, active payments, one-off
 * completion events and the UI state.
 */
package payments.existing.viewmodels

import androidx.lifecycle.ViewModel
import app.payments.ui.ExistingPaymentsUiState
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.payments.models.Payment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class ExistingPaymentsViewModelBase : ViewModel() {
    abstract fun onAddPaymentsClicked(payments: List<Payment>)
    abstract fun onExistingPaymentsCreated()
    abstract fun onPaymentsSelectionChanged(selectedPayments: List<Payment>)
    abstract fun onSearchTextChanged(text: String)
    abstract val user: Flow<User?>
    abstract val existingPayments: Flow<List<Payment>>
    /**
     * In the implementation, these are one-off results of the add action rather than lasting
     * state.
     */
    abstract val events: Flow<app.flowstate.CompletableState>
    abstract val uiState: MutableStateFlow<ExistingPaymentsUiState>
    abstract fun sendAddCreditCardClickedEvent(screenSource: String)
}
