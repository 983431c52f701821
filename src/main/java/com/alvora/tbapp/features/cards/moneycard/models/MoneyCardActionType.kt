/*
 * Lists the card management actions, each paired with the string resource shown as its title.
 */
package com.alvora.tbapp.features.cards.moneycard.models

import androidx.annotation.StringRes
import com.alvora.tbapp.R

/**
 * title is a resource id, not text, so it has to be resolved through a Context.
 */
enum class MoneyCardActionType(@StringRes val title: Int) {
    LINK_A_CREDIT_CARD(R.string.page_money_card_management_link_card),
    CARD_DEFECTIVE(R.string.page_money_card_management_defected_card),
    CARD_LOST_OR_STOLEN(R.string.page_money_card_management_stolen_card),
    CARD_CANCEL(R.string.page_money_card_management_cancel_card);
}
