/*
 * Lists Branch event kinds, each carrying its own eventName string.
 */
package com.alvora.tbapp.analytics.trackers.trackers.branch

enum class BranchEventType(val eventName : String) {
    VIEW_MENU("ViewMenu"),
    CHECKOUT_OPEN("CheckoutOpen"),
    TRANSACTION_NEW_CUSTOMER("TransactionNewConsumer"),
    TRANSACTION_RETURN_CUSTOMER("TransactionReturnConsumer"),
    TRANSACTION_B2B("TransactionB2B"),
    TRANSACTION_B2C("TransactionB2C");

    /**
     * Returns the constant's name, e.g. TRANSACTION_NEW_CUSTOMER, rather than its eventName
     * "TransactionNewConsumer".
     */
    override fun toString(): String {
        return name
    }
}
