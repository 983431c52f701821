package com.alvora.tbapp.features.auto_credit.views.creditmanage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.jalrotec.creditmanage.AlvoraCreditManageFragmentArgs
import billing.credit2.AlvoraCreditsViewModelBase
import com.alvora.tbapp.R

/**
 * The credit-manage page of AlvoraCreditManageFragment: the user's credit balance, then the money
 * cards whose balance may be loaded into credit. Tapping such a card asks the view model to open the
 * transfer flow for it (the fragment navigates on moneyCardsFlow); a card whose settings forbid a
 * manual load says so instead.
 */
@Composable
fun CreditManageContent(viewModel: AlvoraCreditsViewModelBase, navArgs: AlvoraCreditManageFragmentArgs) {
    val cards = viewModel.moneyCardsState.collectAsState().value
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Text(text = stringResource(R.string.alvora_credit_manage_page_title))
        Text(text = stringResource(R.string.alvora_credit_manage_page_credit_section_title))
        Text(text = (cards.firstOrNull { it.isAlvoRaCredit }?.balance ?: 0.0).toString())
        Text(text = stringResource(R.string.alvora_credit_manage_page_add_credit_money_card_section_title))
        cards.filterNot { it.isAlvoRaCredit }.forEach { card ->
            if (card.alvoraCreditConversion?.alvoraCreditSettings?.isManualLoadAllowed != false) {
                Text(text = "${card.cardLastDigits} ${card.balance}", modifier = Modifier.clickable { viewModel.onManuallyLoadCreditClicked(card) })
            } else {
                Text(text = "${card.cardLastDigits} " + stringResource(R.string.alvora_credit_manage_page_add_credit_money_card_no_credit_option))
            }
        }
    }
}
