/*
 * Renders a monthly billing report screen in Compose: a header with year, month name and day
 * range, a button that picks a payment method or money card, and a pull-to-refresh list of
 * transactions with extra blocks for the current month. A collector bound to the lifecycle turns
 * each report state from the view model into per-method payment reports, money card UI models and
 * loading and empty flags. Errors show a snackbar whose action asks for the selection again. The
 * top-level selectedTabIndex flow sets the month offset, and selectedItemState fills the modal
 * bottom sheet, whose choice becomes either the selected money card or the selected payment
 * report.
 */
package app.billing.report2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import billing.viewmodel.BillingViewModel
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.Transaction
import com.alvora.tbapp.features.billing.ui.models.MoneyCardReportUi
import app.billing.report.ActiveOrderList
import com.alvora.tbapp.features.payments.models.PaymentMethod
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.flowstate.UiState
import payments.split.PaymentCardInfo
import ui.lazy.list.collectUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import payments.report.PaymentReport
import app.billing.selection.ReportScreenType
import billing.BillingReportUiState
import java.io.IOException
import app.billing.report.MoneyCardReportComponents
import app.billing.report.CreditSection
import app.calendar.ui.showDatePicker
import disk.cache.CallbackAdapter
import payments.PaymentMethodLabel

// region UI State
// Items offered in the bottom sheet; cleared whenever the sheet gets hidden.
private val selectedItemState = kotlinx.coroutines.flow.MutableStateFlow<List<PaymentCardInfo>?>(null)
private val pendingSnackbarState = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
/**
 * Month offset from today: 0 is the current month, n is n months later. It is top-level, so every
 * composition of the screen shares it, and tab 0 alone enables the money card, credit and active
 * order blocks.
 */
val selectedTabIndex = kotlinx.coroutines.flow.MutableStateFlow(0)

// endregion

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreateTransactionReportFragmentUi(viewModel: BillingViewModel, actions: TransactionReportActions, callbacks: ReportCallbacks? = null) {
    // Click handlers are not suspend functions, so showing and hiding the sheet goes through this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val showDetails = remember { mutableStateOf(false) }
    val isHeaderExpanded = remember { mutableStateOf(false) }
    val selectedTransaction = remember { mutableStateOf<Transaction?>(null) }
    val selectedDate = remember { mutableStateOf(DateTime()) }
    // derivedStateOf recomputes only when selectedDate changes: "MMMM" gives the full month name,
    // and the "yyyy" below gives the four-digit year.
    val reportSubtitle = remember { derivedStateOf { selectedDate.value.toString("MMMM") } }
    val reportTitle = remember { derivedStateOf { selectedDate.value.toString("yyyy") } }
    // Runs from the first to the last day of the selected month, so a 31-day month reads "01/xx -
    // 31/xx" with its own month number.
    val reportPeriod = remember {
        derivedStateOf {
            val date = selectedDate.value
            "${date.dayOfMonth().withMinimumValue().toString("dd/MM")} - " +
                date.dayOfMonth().withMaximumValue().toString("dd/MM")
        }
    }
    // Reads the shared tab offset as Compose state, so changing the flow recomposes the screen and
    // moves the date.
    val tabIndex = selectedTabIndex.collectAsState(initial = selectedTabIndex.collectAsState().value)
    // Reassigned on every recomposition, so selectedDate always follows the tab: offset 2 gives
    // today's date two months ahead, and the title, subtitle and period derive from it.
    selectedDate.value = DateTime().plusMonths(tabIndex.value)
    val snackbarHostState = remember { SnackbarHostState() }
    val reportData = remember { mutableStateOf<BillingReportUiState?>(null) }
    val moneyCardReports = remember { mutableStateOf(emptyList<MoneyCardReportUi>()) }
    val selectedMoneyCard = remember { mutableStateOf<MoneyCardReportUi?>(null) }
    val selectedPaymentReport = remember { mutableStateOf<PaymentCardInfo?>(null) }
    val paymentReports = remember { mutableStateOf(emptyList<PaymentReport>()) }
    // Starts true so the spinner shows until the first Success or Error arrives.
    val isLoading = remember { mutableStateOf(true) }
    val isRefreshing = viewModel.isRefreshing.collectAsStateWithLifecycle()
    val isEmpty = remember { mutableStateOf(false) }
    // HalfExpanded is both skipped and refused as a target, so the sheet only moves between Hidden
    // and Expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    // Pulling reloads the current tab's selection with defaultCard = false, and the view model's
    // isRefreshing flag drives the indicator.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = { viewModel.setSelection(tabIndex.value, defaultCard = false) }
    )

    LaunchedEffect(Unit) {
        // Collection runs only while the lifecycle is at least STARTED; it is cancelled on stop
        // and starts again on the next start.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.reportStates.collectUiState { state ->
                    when (state) {
                        is UiState.Success -> {
                            val data = state.data
                            reportData.value = data

                            val transactionsReport = data.transactionReport
                            val reportsData = ArrayList<PaymentReport>()
                            // Each split value is cast to PaymentReport, keeping the map's
                            // iteration order.
                            val reports = transactionsReport.paymentsReportSplit.values.map { it as PaymentReport }
                            // A combined ALL entry, holding every transaction and the report's
                            // total, is put first only when there are two or more methods; with
                            // one method the list is just that method.
                            if (reports.size > 1) {
                                reportsData.add(
                                    PaymentReport(
                                        PaymentMethod.ALL,
                                        tranactions = transactionsReport.transactions,
                                        total = transactionsReport.total
                                    )
                                )
                            }
                            // Each method's total is overwritten in place with the sum of its
                            // transactions' amounts, so transactions of 10 and 5 give a total of
                            // 15.
                            reports.forEach { report ->
                                report.total = report.tranactions.sumOf {
                                    (it as Transaction).transactionAmount
                                }
                                reportsData.add(report)
                            }

                            // Every success resets the selection to the first entry (ALL when
                            // present); an empty list leaves it null, and the picker button then
                            // shows empty text.
                            selectedPaymentReport.value = reportsData.firstOrNull()
                            paymentReports.value = reportsData

                            moneyCardReports.value = data.moneyCards.map { moneyCardReport ->
                                MoneyCardReportUi.fromMoneyCardReport(moneyCardReport)
                            }
                            // The money card selection is reset to the first card on each success
                            // in the same way.
                            selectedMoneyCard.value = moneyCardReports.value.firstOrNull()

                            isLoading.value = false
                            // Empty only when there are no transactions and the money card block
                            // cannot show: tab 0 with cards but no transactions is not empty,
                            // while tab 1 with no transactions is empty whatever the cards.
                            isEmpty.value = (data.moneyCards.isEmpty() || tabIndex.value != 0) &&
                                data.transactionReport.transactions.isEmpty()
                        }

                        is UiState.Pending -> isLoading.value = true
                        is UiState.Error -> {
                            isLoading.value = false
                            // An IOException picks the no-connection message; any other error
                            // picks the general one.
                            val message = if (state.error is IOException) {
                                context.getString(R.string.error_no_internet_connection)
                            } else {
                                context.getString(R.string.error_message_general)
                            }
                            val actionLabel = context.getString(R.string.generic_action_try_again)
                            // Indefinite keeps the snackbar up until the user dismisses it or taps
                            // the action, and showSnackbar suspends until then.
                            val result = snackbarHostState.showSnackbar(
                                message,
                                actionLabel,
                                duration = SnackbarDuration.Indefinite
                            )
                            when (result) {
                                SnackbarResult.Dismissed -> {
                                    //Do nothing
                                }

                                SnackbarResult.ActionPerformed -> {
                                    // Try again reloads the tab currently held in the shared flow.
                                    viewModel.setSelection(selectedTabIndex.value, defaultCard = false)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        // snapshotFlow emits each change of the sheet's settled value; reaching Hidden clears the
        // sheet items, however the sheet was closed.
        snapshotFlow { sheetState.currentValue }.collect { value ->
            if (value == ModalBottomSheetValue.Hidden) {
                selectedItemState.value = null
            }
        }
    }

    // The period's tap opens the month picker; a chosen month is reported for (CallbackAdapter).
    if (isHeaderExpanded.value) {
        // Composed on every pass while the flag is set; dismissing clears the flag, which removes
        // the picker.
        showDatePicker(selectedDate.value, CallbackAdapter(viewModel, 1), onDismiss = { isHeaderExpanded.value = false })
    }

    // Sheet gestures are off, so dragging neither opens nor closes it; it opens from the buttons
    // and closes after a choice.
    ModalBottomSheetLayout(
        sheetContent = {
            val sheetItems = selectedItemState.collectAsState().value.orEmpty()
            LazyColumn {
                // The list mixes payment reports and money cards, so each tap routes by
                // reportScreenType: money card items replace the selected card (null if the cast
                // fails) and all others replace the selected payment report.
                items(sheetItems) { newSelectedCard ->
                    TextButton(onClick = {
                        scope.launch {
                            if (newSelectedCard?.reportScreenType == ReportScreenType.MoneyCardScreenType) {
                                selectedMoneyCard.value = newSelectedCard as? MoneyCardReportUi
                            } else {
                                selectedPaymentReport.value = newSelectedCard
                            }
                            // Hiding also clears selectedItemState through the effect that watches
                            // the sheet.
                            sheetState.hide()
                        }
                    }) {
                        // Each row is labelled by PaymentMethodLabel, resolved against the current
                        // context.
                        Text(text = PaymentMethodLabel(newSelectedCard).resolve(context))
                    }
                }
            }
        },
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            ReportHeaderContent(
                actions = actions,
                title = reportTitle.value,
                subtitle = reportSubtitle.value,
                expanded = isHeaderExpanded,
                selectedReport = reportPeriod.value,
                viewModel = viewModel,
                onBackPress = { actions.onBackPressed() }
            )
            // Opens the sheet with every payment report followed by every money card; the button
            // shows the selected payment report's label.
            TextButton(onClick = {
                selectedItemState.value = paymentReports.value + moneyCardReports.value
                scope.launch { sheetState.show() }
            }) {
                Text(text = selectedPaymentReport.value?.let { PaymentMethodLabel(it).resolve(context) }.orEmpty())
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
            ) {
                // Loading shows the spinner, otherwise the list shows unless isEmpty is set; in
                // the empty case only the refresh indicator and snackbar host remain.
                if (isLoading.value) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                } else if (!isEmpty.value) {
                    // When the selection is not a PaymentReport or is null, the cast yields no
                    // transactions and only the tab 0 blocks can appear.
                    val transactions = (selectedPaymentReport.value as? PaymentReport)?.tranactions.orEmpty()
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // The current month (tab 0) shows the chosen money card's budget; its name opens the card picker.
                        val settings = reportData.value?.reportSettings
                        if (tabIndex.value == 0 && settings != null && moneyCardReports.value.isNotEmpty()) item {
                            // Tapping the card block opens the sheet with money cards only, so
                            // that choice can only change selectedMoneyCard.
                            MoneyCardReportComponents.MoneyCardReport(context, moneyCardReports.value, selectedMoneyCard.value, settings) {
                                selectedItemState.value = moneyCardReports.value
                                scope.launch { sheetState.show() }
                            }
                        }
                        // The current month (tab 0) shows the user's credit; its button (with a card that converts to credit)
                        // clears the report and opens the credit page (ReportRefreshAction, BillingFragment.onDismiss).
                        val credit = reportData.value?.alvoraCredit
                        if (tabIndex.value == 0 && credit != null && callbacks != null) item {
                            // A card counts only when its conversion exists and isEnabled is
                            // exactly true; a missing conversion or a null flag counts as false.
                            CreditSection(credit.monthlyBalance, reportData.value?.moneyCards.orEmpty().any { it.alvoraCreditConversion?.isEnabled == true }) {
                                ReportRefreshAction(viewModel, callbacks).invoke()
                            }
                        }
                        // The current month (tab 0) lists the user's active orders above the transactions.
                        val activeOrders = reportData.value?.userActiveOrders.orEmpty()
                        if (tabIndex.value == 0 && activeOrders.isNotEmpty() && callbacks != null) item { ActiveOrderList(activeOrders, callbacks) }
                        // Each row shows the transaction amount, and a tap hands the transaction
                        // to actions.onTransactionClick.
                        items(transactions) { transaction ->
                            Text(text = (transaction as Transaction).transactionAmount.toString(), modifier = Modifier.clickable { actions.onTransactionClick(transaction) })
                        }
                    }
                }
                // Drawn after the content inside the same Box, so the refresh indicator and
                // snackbars sit on top of the list in every state.
                PullRefreshIndicator(
                    isRefreshing.value,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter)
                )
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    }
}

// region Drawing & Layout
fun getRouteIcon(  type:String):Int {

    // Lowercases the input, then matches it against the SelectedRoute keys or a literal name;
    // "PICKUP" becomes "pickup" and gets the bag icon, "terminal" gets the sitting icon, and any
    // unknown value falls back to the delivery icon.
    return when (type.lowercase()) {
        SelectedRoute.DELIVERY.key,"delivery"->R.drawable.ic_delivery_route
        SelectedRoute.PICKUP.key,"pickup"->R.drawable.ic_pickup_bag
        SelectedRoute.SITTING.key,"terminal"->R.drawable.ic_sitting
        else-> R.drawable.ic_delivery_route

    }
}

/**
 * Lays out the header with constraints: the back button is pinned top-start, the title sits to its
 * right, the subtitle sits under the title, and the period text is pinned top-end.
 */
@Composable
fun ReportSectionBody(
    title: String,
    subtitle: String,
    expanded: MutableState<Boolean>,
    selectedReport: String,
    viewModel: BillingViewModel,
    onBackPress: () -> Unit
    ) {
    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
    ) {
        // One reference for each of the four constrained children below.
        val (backButton, titleText, subtitleText, selectedReportText) = createRefs()
        IconButton(
            onClick = onBackPress,
            modifier = Modifier.constrainAs(backButton) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        ) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleText) {
                start.linkTo(backButton.end)
                top.linkTo(parent.top)
            }
        )
        Text(
            text = subtitle,
            modifier = Modifier.constrainAs(subtitleText) {
                // The subtitle shares the title's start edge, so both line up beside the back
                // button.
                start.linkTo(titleText.start)
                top.linkTo(titleText.bottom)
            }
        )
        // Tapping the period flips the shared expanded flag, which the report screen reads to show
        // or dismiss the date picker.
        Text(
            text = selectedReport,
            modifier = Modifier
                .constrainAs(selectedReportText) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .clickable { expanded.value = !expanded.value }
        )
    }
}

/**
 * Wraps the header body in a Surface with 12dp shadow elevation, so the header casts a shadow over
 * the content beneath it.
 */
@Composable
fun ReportHeaderContent(
    actions: TransactionReportActions,
    title: String,
    subtitle: String,
    expanded: MutableState<Boolean>,
    selectedReport: String,
    viewModel: BillingViewModel,
    onBackPress: () -> Unit
) {
    // The header's own values pass straight through to ReportSectionBody, which draws them.
    Surface(shadowElevation = 12.dp) {
        ReportSectionBody(
            title = title, subtitle = subtitle, expanded = expanded, selectedReport = selectedReport, viewModel = viewModel, onBackPress = onBackPress
        )
    }
}

// endregion
