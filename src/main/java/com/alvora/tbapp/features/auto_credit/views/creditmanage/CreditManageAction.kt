package com.alvora.tbapp.features.auto_credit.views.creditmanage

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

/**
 * Navigation outcomes collected from the view model's moneyCardsFlow.
 */
sealed class CreditManageAction {
    /**
     * Navigate to Manual load credit screen for selected Money Card
     */
    data class NavigateToManuallyLoadCredit(val moneyCard: MobilePaymentMoneyCard) : CreditManageAction()

    /**
     * Leads the fragment to navigate back.
     */
    object NoAction : CreditManageAction()
}
