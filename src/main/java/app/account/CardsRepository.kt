package app.account

import app.flowstate.Result2
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.models.UserMoneyCardState
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import mobilepayment.repository.MobilePaymentRepository

/** Keeps the signed-in user's money cards on the stored user. */
class CardsRepository(private val userDataSource: UserDataSource, private val mobilePayment: MobilePaymentRepository) {

    /**
     * Stores [cards] as [user]'s money cards, with the user's money-card state (company cards
     * and/or 10bis credit, the credit read from the mobile-payment cards), and publishes the user.
     */
    suspend fun save(user: User, cards: List<MoneyCard>) {
        val paymentCards = (mobilePayment.fetchMobilePaymentCards() as? Result2.Success)?.data.orEmpty()
        val hasCredit = paymentCards.any { it.isAlvoRaCredit }
        val state = when {
            cards.isNotEmpty() && hasCredit -> UserMoneyCardState.HAVE_MONEY_CARDS_WITH_TEN_BIS_CREDIT
            cards.isNotEmpty() -> UserMoneyCardState.HAVE_MONEY_CARDS_WITHOUT_TEN_BIS_CREDIT
            hasCredit -> UserMoneyCardState.HAVE_ONLY_TEN_BIS_CREDIT
            else -> UserMoneyCardState.NO_MONEY_CARDS
        }
        // A new object is published: the one stored may be [user] itself, changed in place nothing would see.
        userDataSource.updateUser(user.copy(moneyCards = cards, userMoneyCardState = state), true)
        user.moneyCards = cards
        user.userMoneyCardState = state
    }
}
