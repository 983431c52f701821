/*
 * Sends a NavigateToManuallyLoadCredit action carrying the given card through the view model's
 * eventChannel, for whatever receives from it.
 */
package billing.credit2

import com.alvora.tbapp.features.auto_credit.views.creditmanage.CreditManageAction
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

suspend fun manualLoadCreditJob(viewModel: AlvoraCreditsViewModel, card: MobilePaymentMoneyCard) {
        viewModel.eventChannel.send(
            CreditManageAction.NavigateToManuallyLoadCredit(card)
        )
    }
