/*
 * Adapts a MoneyCardRepositoryApi delegate to MoneyCardCheckPort. The class has no body of its
 * own.
 */
package app.moneycard3

import app.moneycard.MoneyCardRepositoryApi

class MoneyCardCheckAdapter(private val delegate: MoneyCardRepositoryApi) : MoneyCardCheckPort
