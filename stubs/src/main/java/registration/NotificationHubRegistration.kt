// Stand-in for the push hub (its SDK is not served and its account is not part of this build).
package registration

import tokens.TokenStore

/**
 * The device's registration with the push hub: the token is kept in [tokenStore], where the push code reads it back.
 * No push hub can be reached from this build (its SDK and account are not part of it), so a registration fails
 * with a RegistrationException, which the push registration reports and answers false.
 */
class NotificationHubRegistration(private val tokenStore: TokenStore) : RegistrationApi {
    override suspend fun saveToken(token: String) = tokenStore.save(token)

    override suspend fun register(token: String, vararg tags: String): RegistrationResult =
        throw RegistrationException("No push hub is configured for tags ${tags.joinToString()}", 0)
}
