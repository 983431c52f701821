/*
 * Keeps the payment list in a state flow, turns refresh requests into a Boolean event stream and
 * loads lists from the payment service. requestRefresh sends true into a buffered channel that
 * events reads, and fetchPayments wraps the service data in Success.
 */
package payments.repository

import app.config3.ParamsProvider.defaultParams
import coroutines.CoroutineDispatchers
import app.extensions.runCompletable
import app.extensions.runSuspendCatching
import app.flowstate.UiResult
import app.flowstate.Result2.Success
import app.payment2.PaymentService
import com.alvora.tbapp.features.payments.models.Payment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

class PaymentsRepository(private val api: PaymentService, private val cache: CoroutineDispatchers) : IPaymentsRepository {
    override val paymentsState: MutableStateFlow<List<Payment>> = MutableStateFlow(emptyList())
    /**
     * Reads the state flow on every access, so it returns the most recently assigned list.
     */
    override val payments: List<Payment> get() = paymentsState.value

    /**
     * Sending suspends only when the buffer is full, and receiveAsFlow hands each value to just
     * one collector.
     */
    private val refreshChannel = Channel<Boolean>(Channel.BUFFERED)
    private val refreshFlow = refreshChannel.receiveAsFlow()

    override val events: Flow<Boolean> get() = refreshFlow

    override suspend fun updatePayments(payments: List<Payment>) = runCompletable {
        paymentsState.value = emptyList()
        paymentsState.value = payments
        UiResult.Loading
    }

    /** The held payments whose description contains [text], ignoring case. */
    fun search(text: String): List<Payment> =
        payments.filter { it.paymentMethodDescription.contains(text, ignoreCase = true) }

    override suspend fun requestRefresh() {
        refreshChannel.send(true)
    }

    override suspend fun fetchPayments(vat: String) = runSuspendCatching {
        // The service call is moved onto the io dispatcher from cache, off the caller's context.
        val data = withContext(cache.io) {
            api.getPaymentList(vat, defaultParams())
        }
        Success(data)
    }
}
