package com.alvora.library.models

import jp.CardType

/**
 * A card the user finished typing into the card input: number, CVV, expiry and detected brand.
 */
data class CreditCard(
    val cardNumber: String,
    val cvv: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val cardType: CardType,
)
