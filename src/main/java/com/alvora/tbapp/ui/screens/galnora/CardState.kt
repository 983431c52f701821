/*
 * Seven constants for card display states, from LOADING and FAILED through digit-count forms to
 * NUMBER.
 */
package com.alvora.tbapp.ui.screens.galnora

enum class CardState {
    LOADING,
    FAILED,
    NO_BALANCE,
    FOUR_DIGITS,
    SIX_DIGITS,
    SEVEN_DIGITS,
    NUMBER
}
