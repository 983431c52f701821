package app.billing.transactioninfo

import kotlinx.coroutines.CoroutineScope

// Coroutine body that reports a "try again" click on the transaction page
internal fun sendTryAgainClickedCoroutine(
    viewModel: TransactionInfoViewModel,
    tabIndex: Int,
): suspend CoroutineScope.() -> Unit = {
    viewModel.tracker.trackTab(tabIndex, "transaction_page")
}
