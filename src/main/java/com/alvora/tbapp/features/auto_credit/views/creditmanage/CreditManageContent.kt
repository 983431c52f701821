package com.alvora.tbapp.features.auto_credit.views.creditmanage

import androidx.compose.runtime.Composable
import app.jalrotec.creditmanage.AlvoraCreditManageFragmentArgs
import app.jalrotec.creditmanage.AlvoraCreditManagePageUi
import billing.credit2.AlvoraCreditsViewModelBase

/**
 * The credit-manage page of AlvoraCreditManageFragment: AlvoraCreditManagePageUi
 * (the credit balance, the money card to load credit from, its auto-credit switch); tapping load
 * asks the view model to open the transfer flow, which the fragment navigates to on moneyCardsFlow.
 */
@Composable
fun CreditManageContent(viewModel: AlvoraCreditsViewModelBase, navArgs: AlvoraCreditManageFragmentArgs) {
    AlvoraCreditManagePageUi(viewModel)
}
