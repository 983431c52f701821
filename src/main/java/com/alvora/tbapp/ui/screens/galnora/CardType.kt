/*
 * Internal two-value tag that tells a card apart from a credit entry.
 */
package com.alvora.tbapp.ui.screens.galnora

internal enum class CardType {
    CARD,
    CREDIT
}
