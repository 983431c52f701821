/*
 * Carries the reason, stolen or defective, that is passed to the card request destination.
 */
package com.alvora.tbapp.features.cards.moneycard.management

enum class RequestCardState {
    STOLEN,
    DEFECTED,
}
