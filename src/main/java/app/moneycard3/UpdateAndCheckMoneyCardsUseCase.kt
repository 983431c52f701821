/*
 * Implements CheckMoneyCardsUseCase by returning the repository's fetched money cards directly.
 */
package app.moneycard3

import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import app.moneycard.MoneyCardRepositoryApi

class UpdateAndCheckMoneyCardsUseCase(
    private val repository: MoneyCardRepositoryApi
) : CheckMoneyCardsUseCase {
    
    // Any failure while fetching yields an empty list
    override suspend fun execute(): List<MoneyCard> = try {
        repository.fetchMoneyCards()
    } catch (e: Exception) {
        // Only Exception subclasses are caught, so Errors still propagate. A failed fetch looks
        // the same as having no cards.
        emptyList()
    }
}
