package balance

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

/** What EnterBalanceToCreditFragment hands its confirm step (written from it): the card, the amount typed, and whether it came from the report. */
data class ConfirmCreditArgs(val moneyCard: MobilePaymentMoneyCard, val selectedCreditValues: String, val fromReport: Boolean)
