package billing.viewmodel

import androidx.lifecycle.viewModelScope
import app.flowstate.MutableStatefulFlow
import app.flowstate.UiState
import app.network.ApiResponse
import app.payments.TransactionsReport
import billing.BillingReportUiState
import billing.credit.CreditAnalytics
import com.alvora.tbapp.features.billing.models.BillingResponse
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.features.payments.models.PaymentMethod
import features.billing.ActionCallback
import features.billing.BillingReportRepository
import features.billing.TransactionsFlowProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.alvora.tbapp.features.billing.models.MoneycardReport
import com.alvora.tbapp.features.billing.models.Transaction
import com.alvora.tbapp.features.billing.models.UserActiveOrder
import billingsummary.PaymentSummary
import cards.CardSelection
import results.DataResult
import state.LoadState
import state.State
import kotlinx.coroutines.launch
import moneycards.MoneyCardsUseCase
import payments.report.PaymentReport

/**
 * The billing report screen's view model. Each report page (tab) is fetched from
 * [repository]; an order event from [transactionsFlowProvider] reloads the selected page, and
 * [clear] drops the repository's cached reports through [clearCallback].
 */
class BillingViewModel(
    private val repository: BillingReportRepository,
    private val clearCallback: ActionCallback,
    private val transactionsFlowProvider: TransactionsFlowProvider,
    private val moneyCardsUseCase: MoneyCardsUseCase,
    val creditAnalytics: CreditAnalytics
) : BillingViewModelBase() {

    override val stateFlow = MutableStateFlow<BillingState?>(null)

    override val uiState = MutableStatefulFlow<BillingUiState>()

    /** The report of the selected page, as the report screen collects it. */
    val reportStates = MutableStateFlow<UiState<BillingReportUiState>>(UiState.Initial())

    private val refreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = refreshing

    private val userMoneyCards = MutableStateFlow<List<MobilePaymentMoneyCard>>(emptyList())

    var selectedIndex: Int = 0
        private set

    private var defaultCard: Boolean = true
    private var isLoading: Boolean = false
    private var fetchJob: Job? = null

    init {
        viewModelScope.launch {
            moneyCardsUseCase().collect { userMoneyCards.value = it }
        }
        viewModelScope.launch {
            transactionsFlowProvider.transactionsFlow().collect(ResponseCollector(this@BillingViewModel))
        }
    }

    override fun refresh() {
        setSelection(selectedIndex, defaultCard)
    }

    override fun setLoading(loading: Boolean) {
        isLoading = loading
        publishUiState(reportStates.value)
    }

    /**
     * Selects report page [index] and loads it. A refresh with [defaultCard] false (pull to
     * refresh, retry) skips the cached report.
     */
    override fun setSelection(index: Int, defaultCard: Boolean) {
        selectedIndex = index
        this.defaultCard = defaultCard
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            refreshing.value = true
            updateReport(UiState.Pending())
            when (val response = repository.fetchReport(index, !defaultCard)) {
                is ApiResponse.Success -> {
                    stateFlow.value = BillingState(index, response.data)
                    updateReport(UiState.Success(toUiState(response.data)))
                }
                is ApiResponse.Error -> updateReport(UiState.Error(response.error))
            }
            refreshing.value = false
        }
    }

    override fun clear() {
        fetchJob?.cancel()
        clearCallback()
        stateFlow.value = null
        selectedIndex = 0
        defaultCard = true
        refreshing.value = false
        updateReport(UiState.Initial())
    }

    private fun updateReport(state: UiState<BillingReportUiState>) {
        reportStates.value = state
        publishUiState(state)
    }

    private fun publishUiState(state: UiState<BillingReportUiState>) {
        uiState.state.value = when (state) {
            is UiState.Error -> UiState.Error(state.error)
            else -> UiState.Success(
                BillingUiState(
                    selectedIndex = selectedIndex,
                    defaultCard = defaultCard,
                    isLoading = isLoading || state is UiState.Pending,
                    report = (state as? UiState.Success)?.data
                )
            )
        }
    }

    /**
     * Splits the report's transactions by payment method, each with its total, and its money
     * cards into the ordinary cards and the credit card.
     */
    private fun toUiState(response: BillingResponse): BillingReportUiState {
        val byPaymentMethod = LinkedHashMap<Any, Any>()
        response.transactions.groupByTo(LinkedHashMap()) { PaymentMethod.convert(it.paymentMethod) }
            .forEach { (method, transactions) ->
                byPaymentMethod[method] = PaymentReport(
                    paymentMethod = method,
                    tranactions = ArrayList<Any>(transactions),
                    total = transactions.sumOf { it.transactionAmount },
                    isAlvoraCredit = transactions.any { it.isAlvoraCredit }
                )
            }
        val transactionsReport = TransactionsReport(ArrayList(response.transactions), byPaymentMethod).apply {
            total = response.transactions.sumOf { it.transactionAmount }
        }
        return BillingReportUiState(
            transactionReport = transactionsReport,
            moneyCards = response.moneycards.filterNot { it.isAlvoraCredit },
            alvoraCredit = response.moneycards.firstOrNull { it.isAlvoraCredit },
            userActiveOrders = response.userActiveOrders,
            reportSettings = response.reportSettings,
            userMoneyCards = userMoneyCards.value
        )
    }

    // The report's view-based pages (credit, payments, active orders, overview and transactions)
    // read the selected page's report through these.
    private val report get() = reportStates.map { (it as? UiState.Success)?.data }

    /** The credit's report (its balance), while a report is loaded. */
    fun moneycardReport(): Flow<MoneycardReport?> = report.map { it?.alvoraCredit }

    /** Whether the page has payments to list. */
    fun paymentsState(): Flow<PaymentsState> =
        report.map { if (it?.transactionReport?.transactions.isNullOrEmpty()) PaymentsState.Empty else PaymentsState.Loaded }

    /** The page's payments per method, and their total. */
    internal fun paymentsSummary(): Flow<PaymentsSummary?> = report.map { loaded ->
        loaded?.transactionReport?.let { PaymentsSummary(LinkedHashMap(it.paymentsReportSplit.mapValues { entry -> entry.value as PaymentReport }), it.total) }
    }

    /** How the page stands: loading, loaded, or failed. */
    fun stateFlow(): Flow<State> = reportStates.map {
        when (it) {
            is UiState.Error -> State.Error(it.error)
            is UiState.Success -> State.Success
            else -> State.Loading
        }
    }

    fun activeOrders(): Flow<List<UserActiveOrder>> = report.map { it?.userActiveOrders.orEmpty() }

    fun selectedTab(): Int = selectedIndex

    /** The page again; [forceRefresh] skips the cached report. */
    fun fetchActiveOrders(forceRefresh: Boolean) = setSelection(selectedIndex, !forceRefresh)

    fun billingResponseFlow(): Flow<DataResult<BillingResponse>> =
        stateFlow.map { state -> state?.let { DataResult.Success(it.response) } ?: DataResult.Loading }

    fun moneycardReportsFlow(): Flow<List<MoneycardReport>> = report.map { it?.moneyCards.orEmpty() }

    /** 0 when the company shows its cards' limits and balances, 1 when it hides them. */
    fun utilizationType(): Int = if (stateFlow.value?.response?.hideMoneycardLimitsAndBalance == true) 1 else 0

    val loadState: Flow<LoadState>
        get() = reportStates.map { if (it is UiState.Pending) LoadState.Loading else LoadState.Loaded }

    /** The page's transactions with their total, and per payment method (card). */
    val paymentSummary: Flow<PaymentSummary?>
        get() = report.map { loaded ->
            loaded?.transactionReport?.let { split ->
                PaymentSummary(
                    cards = split.paymentsReportSplit.mapValues { (_, value) ->
                        val method = value as PaymentReport
                        CardSelection(method.paymentMethod, method.cardLastDigits, method.tranactions.filterIsInstance<Transaction>(), method.total, method.isAlvoraCredit)
                    },
                    transactions = split.transactions.filterIsInstance<Transaction>(),
                    totalAmount = split.total,
                )
            }
        }

    /** The page again after an order changed ([orderSuccess]: skip the cached report). */
    fun loadTransactions(orderSuccess: Boolean) = setSelection(selectedIndex, !orderSuccess)
}
