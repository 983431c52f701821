/*
 * Copies the report list and the item for the selected tab into the shared pendingSnackbarState
 * and selectedItemState, then calls the sheet controller's b or d depending on what its c returns.
 */
package app.billing.report2

import app.billing.selection.ReportScreenType
import payments.split.PaymentCardInfo
import payments.report.PaymentReport
import app.draggable.o4_2
import com.alvora.tbapp.features.billing.ui.models.MoneyCardReportUi

internal suspend fun toggleBottomSheetVisibility(
    selectedTabValue: ReportScreenType,
    moneyCardReports: List<MoneyCardReportUi>,
    moneyCardItem: PaymentCardInfo,
    transactionItems: List<PaymentReport>,
    transactionItem: PaymentCardInfo,
    sheetController: o4_2
) {
    // Only the money card tab takes the money card pair; every other tab value takes the
    // transaction pair.
    if (selectedTabValue == ReportScreenType.MoneyCardScreenType.instance) {
        pendingSnackbarState.value =
            moneyCardReports
        selectedItemState.value =
            moneyCardItem
    } else {
        pendingSnackbarState.value =
            transactionItems
        selectedItemState.value =
            transactionItem
    }
    if (sheetController.c()) {
        sheetController.b()
    } else {
        sheetController.d()
    }
}
