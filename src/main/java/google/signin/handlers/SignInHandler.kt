/*
 * Defines one suspending sign-in operation whose outcome comes back as a SignInResult.
 */
package google.signin.handlers

interface SignInHandler {
    suspend fun signIn(): SignInResult
}
