package billing

import app.payments.TransactionsReport
import com.alvora.tbapp.features.billing.models.MoneycardReport
import com.alvora.tbapp.features.billing.models.ReportSettings
import com.alvora.tbapp.features.billing.models.UserActiveOrder
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

/**
 * Only alvoraCredit and reportSettings may be null; the transaction report and every list are
 * always present.
 */
data class BillingReportUiState(
    val transactionReport: TransactionsReport,
    val moneyCards: List<MoneycardReport>,
    val alvoraCredit: MoneycardReport?,
    val userActiveOrders: List<UserActiveOrder>,
    val reportSettings: ReportSettings?,
    val userMoneyCards: List<MobilePaymentMoneyCard>
)
