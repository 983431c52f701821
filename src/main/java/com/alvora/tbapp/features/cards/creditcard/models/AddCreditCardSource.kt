/*
 * Fixed places an add-card flow can start from, each with a name string.
 */
package com.alvora.tbapp.features.cards.creditcard.models

enum class AddCreditCardSource(val sourceName: String) {
    CHECKOUT("checkout"),

    CREDIT_CARDS("creditCards"),

    OTL("otl")
}
