/*
 * Fetches the current user from the repository's user repository and returns its nullable result.
 */
package app.moneycard

class UpdateOtlRuleUserContinuation(
    private val repository: MoneyCardServiceImpl,
) {

    suspend fun invoke() = repository.userRepository.getUser()
}
