/*
 * Three internal constants for a card's position; their ordinals run from 0 to 2.
 */
package com.alvora.tbapp.ui.screens.galnora

internal enum class CardLocation {
    FIRST,
    SECOND,
    THIRD
}
