/*
 * Names four states: money cards with TEN_BIS credit, cards only, credit only, or no money cards.
 */
package com.alvora.tbapp.features.account.models

enum class UserMoneyCardState {
    HAVE_MONEY_CARDS_WITH_TEN_BIS_CREDIT,
    HAVE_MONEY_CARDS_WITHOUT_TEN_BIS_CREDIT,
    HAVE_ONLY_TEN_BIS_CREDIT,
    NO_MONEY_CARDS,
}
