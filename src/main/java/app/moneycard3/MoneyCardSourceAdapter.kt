/*
 * Adapts a MoneyCardRepositoryApi delegate to MoneyCardSourcePort. The class has no body of its
 * own.
 */
package app.moneycard3

import app.moneycard.MoneyCardRepositoryApi

class MoneyCardSourceAdapter(private val delegate: MoneyCardRepositoryApi) : MoneyCardSourcePort
