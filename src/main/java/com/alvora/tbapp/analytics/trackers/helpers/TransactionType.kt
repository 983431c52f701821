/*
 * Pairs each transaction kind with the lowercase title string it carries.
 */
package com.alvora.tbapp.analytics.trackers.helpers

enum class TransactionType(val title: String){
    B2B("b2b"),
    B2C("b2c")
}
