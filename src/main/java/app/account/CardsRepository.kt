package app.account

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard

/** Keeps the signed-in user's money cards on the stored user. */
class CardsRepository(private val userDataSource: UserDataSource) {

    /** Stores [cards] as [user]'s money cards and publishes the user to its observers. */
    suspend fun save(user: User, cards: List<MoneyCard>) {
        user.moneyCards = cards
        userDataSource.updateUser(user, true)
    }
}
