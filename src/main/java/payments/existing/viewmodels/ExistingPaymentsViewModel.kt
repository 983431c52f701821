/*
 * Backs the screen for picking saved payment methods. It loads inactive payments into a single
 * MutableStateFlow UI state and replaces that list with search results. It enables the add button
 * while anything is selected. Adding saves the chosen payments through the updater and reports
 * progress on the events channel. Only then does it track the click and queue a navigation state.
 * The list fills only after onExistingPaymentsCreated is called.
 */
package payments.existing.viewmodels

import payments.repository.PaymentsRepository
import analytics.firebase.ClickTracker
import androidx.lifecycle.viewModelScope
import app.flowstate.CompletableState
import app.flowstate.UiResult
import app.flowstate.loadCompletable
import app.flowstate.toCompletableState
import kotlinx.coroutines.flow.FlowCollector
import app.payments.ui.ExistingPaymentsUiState
import app.payments.ui.PaymentsUiStates
import app.payments.usecases.ActivePaymentsFlowSource
import app.payments.usecases.InactivePaymentsFlowSource
import app.payments.usecases.PaymentsUpdater
import com.alvora.tbapp.features.cards.creditcard.models.AddCreditCardSource
import com.alvora.tbapp.features.payments.models.Payment
import app.orderhistory.OrderHistoryFlowSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ExistingPaymentsViewModel(
    private val loadPayments: InactivePaymentsFlowSource,
    private val paymentsRepository: PaymentsRepository,
    private val activePaymentsRepository: PaymentsUpdater,
    userFlowSource: OrderHistoryFlowSource,
    activePaymentsFlowSource: ActivePaymentsFlowSource,
    private val analytics: ClickTracker,
) : ExistingPaymentsViewModelBase() {

    /**
     * Every handler changes this through update, which copies the current value and may rerun its
     * lambda if another writer changed the state in between.
     */
    override val uiState = MutableStateFlow(ExistingPaymentsUiState())

    private val navigationChannel = Channel<PaymentsUiStates>(Channel.BUFFERED)
    private val navigationEvents = navigationChannel.receiveAsFlow()

    /**
     * The buffer means sends suspend only once it is full. receiveAsFlow hands each event to one
     * collector and replays nothing to late collectors.
     */
    private val eventChannel = Channel<CompletableState>(Channel.BUFFERED)
    override val events: Flow<CompletableState> = eventChannel.receiveAsFlow()
    override val user = userFlowSource.invoke()
    override val existingPayments = activePaymentsFlowSource.invoke()

    override fun onExistingPaymentsCreated() {
        viewModelScope.launch {
            // This runs as long as viewModelScope lives. Each emission replaces the payments list,
            // including one set by a search, and each extra call starts another collector.
            loadPayments().collect { payments ->
                uiState.update {
                    it.copy(payments = payments)
                }
            }
        }
    }

    override fun onAddPaymentsClicked(payments: List<Payment>) {
        viewModelScope.launch {
            // loadCompletable sends the CompletableState values it produces to eventChannel, so
            // the screen sees progress and errors, and its result decides whether to go on.
            val setActivePaymentsCompletable = FlowCollector<CompletableState> { eventChannel.send(it) }.loadCompletable {
                // Appended: the payments the order holds keep theirs, and the new ones split the total with them.
                activePaymentsRepository.updatePayments(payments, true).toCompletableState()
            }
            // Only track and navigate once the payments were saved
            if (setActivePaymentsCompletable is UiResult.Failed) return@launch
            // For example, descriptions A and B give "A, B", with the default joinToString
            // separator.
            val paymentsName = payments.joinToString { payment -> payment.paymentMethodDescription }
            analytics.trackAddExistingPaymentMethodClick(
                screenSource = AddCreditCardSource.CHECKOUT.sourceName,
                paymentMethod = paymentsName,
            )
            navigationChannel.send(PaymentsUiStates.Default)
        }
    }

    override fun onPaymentsSelectionChanged(selectedPayments: List<Payment>) {
        // An empty selection disables the add button, while one or more payments enable it.
        uiState.update { currentState ->
            currentState.copy(isAddButtonEnabled = selectedPayments.isNotEmpty())
        }
    }

    override fun onSearchTextChanged(text: String) {
        viewModelScope.launch {
            // The search result replaces the whole list. Because search runs inside update, it can
            // run again if the state changed concurrently.
            uiState.update { currentState ->
                currentState.copy(payments = paymentsRepository.search(text))
            }
        }
    }

    override fun sendAddCreditCardClickedEvent(screenSource: String) {
        viewModelScope.launch {
            analytics.trackAddCreditCardClick(screenSource = screenSource)
        }
    }

}
