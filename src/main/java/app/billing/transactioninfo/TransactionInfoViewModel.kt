package app.billing.transactioninfo

import androidx.lifecycle.viewModelScope
import app.billing.orders.IActiveOrderRepository
import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.flowstate.ResultState
import app.order.usecases.GetOrderDetailsContract
import app.orders.OrderDetailsUiState
import app.ordersummary.OrderSummaryFactory
import app.update.state.UpdateUiState
import com.alvora.tbapp.features.billing.models.OrderData
import com.alvora.tbapp.features.order.models.OrderResponse
import com.alvora.tbapp.features.order.models.OrderStatus
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import voucherdata.VoucherRepository

/**
 * The transaction page of the billing report (TransactionInfoFragment, TransactionInfoUi): loads the
 * order behind a transaction, hands out its review and cancels it. Written from what its callers use.
 */
class TransactionInfoViewModel(
    private val orderDetails: GetOrderDetailsContract,
    private val summaryFactory: OrderSummaryFactory,
    private val activeOrders: IActiveOrderRepository,
    private val vouchers: VoucherRepository,
) : BaseTransactionInfoViewModel() {

    override val uiState = MutableStateFlow(OrderDetailsUiState())

    /** The cancel-order flow the fragment shows as dialogs: InProgress asks, then Completed or ShowFailed. */
    val cancelOrderState = MutableSharedFlow<UpdateUiState>(extraBufferCapacity = 1)

    /** Notified after an order is cancelled, so the billing report reloads its active orders. */
    override val navigationChannel: SharedFlow<Boolean> get() = activeOrders.events

    override val reviewState = MutableStateFlow(false)

    /** True while the cancel question is open. */
    override val showDialog = MutableStateFlow(false)

    /** The multi-pass card of a voucher order could not be loaded: its try-again shows. */
    val isRefreshVisible = MutableStateFlow(false)

    private val eventChannel = Channel<TransactionInfoEvent>(Channel.BUFFERED)
    override val events = eventChannel.receiveAsFlow()

    private var orderData: OrderData? = null

    /** Opens the page for [orderData]: its order is loaded. */
    override fun onReorderClicked(orderData: OrderData) {
        this.orderData = orderData
        load(orderData)
    }

    /** Loads the order [tab] again (the multi-pass card's try again). */
    override fun onTabSelected(tab: Int) {
        orderData?.takeIf { it.orderId == tab }?.let { load(it) }
    }

    override fun onSendTryAgainClicked() {
        orderData?.let { load(it) }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) uiState.value = uiState.value.copy(infoState = ResultState.Loading)
    }

    /** The rate-order button: the review of [orderData] opens. */
    override fun onOrderSelected(orderData: OrderData) {
        viewModelScope.launch { eventChannel.send(TransactionInfoEvent.NavigateToReview(OrderReviewArgs(orderData))) }
    }

    /** The page's action button: [isCancel] asks whether to cancel the order, otherwise the review opens. */
    fun onOrderActionClicked(orderData: OrderData, isCancel: Boolean) {
        if (isCancel) {
            showDialog.value = true
            cancelOrderState.tryEmit(UpdateUiState.InProgress)
        } else {
            onOrderSelected(orderData)
        }
    }

    /** The cancel question was confirmed: order [tabId] (of restaurant [tabPosition]) is cancelled. */
    override fun updateTabPosition(tabId: Int, tabPosition: Int) {
        showDialog.value = false
        viewModelScope.launch {
            val result = activeOrders.cancelOrder(tabId) as Result<*>
            result.onSuccess {
                activeOrders.emit()
                cancelOrderState.emit(UpdateUiState.Completed)
                orderData?.let { load(it) }
            }.onFailure {
                cancelOrderState.emit(UpdateUiState.ShowFailed(ErrorCause(it.message)))
            }
        }
    }

    /** Shows or hides the review block (the rate-order sheet and its submitted dialog). */
    override fun setTransactionInfoExpandableState(isExpanded: Boolean) {
        reviewState.value = isExpanded
    }

    private fun load(orderData: OrderData) {
        viewModelScope.launch {
            setLoading(true)
            isRefreshVisible.value = false
            @Suppress("UNCHECKED_CAST")
            when (val result = orderDetails.loadOrderDetails(orderData.orderId) as Result2<OrderResponse>) {
                is Result2.Success -> {
                    val order = result.data
                    // A voucher order shows the multi-pass card it bought; a cancelled one has none.
                    val isVoucher = order.restaurant?.businessType == BusinessType.VOUCHER_CARD.type &&
                        order.orderStatus != OrderStatus.Canceled
                    val voucher = if (isVoucher) vouchers.getVoucherCard(order.orderId) else null
                    isRefreshVisible.value = isVoucher && voucher == null
                    uiState.value = summaryFactory.create(order, orderData, voucher)
                }
                is Result2.Failed -> uiState.value = uiState.value.copy(infoState = ResultState.Failed(result.cause))
            }
        }
    }
}
