/*
 * Loads the current user from the repository's user repository, which may return null.
 */
package app.moneycard

import com.alvora.tbapp.features.account.models.User

class UpdateMoneyCardsUserContinuation(
    private val repository: MoneyCardServiceImpl,
) {
    suspend fun invoke(): User? {
        return repository.userRepository.getUser()
    }
}
