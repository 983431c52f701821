/*
 * Declares a suspend operation that returns a list of money cards.
 */
package app.moneycard3

import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard

// Use Case

interface CheckMoneyCardsUseCase {
    suspend fun execute(): List<MoneyCard>
}
