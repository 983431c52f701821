/*
 * Card variants, each paired with the string value kept in type.
 */
package com.alvora.tbapp.features.cards.moneycard.models

enum class MoneyCardType(val type: String) {
    DEFAULT("Default"),
    MACCABI("Maccabi");
}
