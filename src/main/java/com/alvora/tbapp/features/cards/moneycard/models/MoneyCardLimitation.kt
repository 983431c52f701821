/*
 * Restrictions a card can carry, parceled by constant name.
 */
package com.alvora.tbapp.features.cards.moneycard.models

enum class MoneyCardLimitation {
    GOV,
    CARD_REQUEST,
    DISABLE_OTL_MANAGEMENT
}
