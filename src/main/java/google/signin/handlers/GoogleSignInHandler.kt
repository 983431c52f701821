/*
 * Signs a user in with Google through Credential Manager and turns the outcome into a
 * SignInResult. signIn gets a response from requestCredential, which tries authorized accounts
 * first and falls back to the account picker. toSignInResult checks the credential's type, parses
 * the ID token and builds a GoogleUser, with extractSubject reading the user id from the token
 * payload. Credential Manager exceptions become Cancelled or Error in signIn.
 */
package google.signin.handlers

import android.app.Activity
import android.util.Base64
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import app.calendar.ui.ServerClientIdProvider
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.alvora.tbapp.features.account.models.GoogleUser
import org.json.JSONObject

class GoogleSignInHandler(
    private val activity: Activity
) : SignInHandler {

    /**
     * Both are created on first use, so neither runs until signIn first needs them.
     */
    private val credentialManager by lazy { CredentialManager.create(activity) }
    private val serverClientId by lazy { ServerClientIdProvider.get(activity) }

    override suspend fun signIn(): SignInResult =
        try {
            when (val response = requestCredential()) {
                null -> SignInResult.Error(null)
                else -> toSignInResult(response)
            }
        } catch (ex: GetCredentialCancellationException) {
            // Reached only from the picker phase, because a cancellation in the filtered phase is
            // swallowed and leads to the picker.
            SignInResult.Cancelled
        } catch (ex: NoCredentialException) {
            // Also reached only from the picker phase, when no Google account can be offered at
            // all.
            SignInResult.Error("No Google accounts available")
        } catch (ex: GetCredentialException) {
            // Catches every other Credential Manager failure, including one from the filtered
            // phase, which is not suppressed and so skips the picker. This clause must stay after
            // the two subclasses above, or it would catch them first.
            SignInResult.Error(ex.message)
        }

    /**
     * Attempts a two-phase sign-in:
     * 1. Try filtered credential request (only previously-authorized accounts).
     * 2. If no credentials are returned, retry with the account-picker so the
     *    user can choose an account.
     */
    private suspend fun requestCredential(): GetCredentialResponse? {
        // Phase 1 – filtered
        tryGetGoogleCredential(getCredentialRequest(filterByAuthorized = true), suppressErrors = true)?.let { return it }
        // Phase 2 – account picker (fallback)
        return tryGetGoogleCredential(getCredentialRequest(filterByAuthorized = false))
    }

    /**
     * @param suppressErrors When true, NoCredentialException and GetCredentialCancellationException
     *   are silently swallowed and null is returned (used in the first phase to detect "no prior
     *   authorization exists" rather than treating absence as an error).
     */
    private suspend fun tryGetGoogleCredential(
        request: GetCredentialRequest,
        suppressErrors: Boolean = false
    ): GetCredentialResponse? =
        try {
            // Suspends until the user completes or dismisses the system sign-in UI.
            credentialManager.getCredential(activity, request)
        } catch (ex: NoCredentialException) {
            if (suppressErrors) null else throw ex
        } catch (ex: GetCredentialCancellationException) {
            if (suppressErrors) null else throw ex
        }

    /**
     * Each request holds a single Google ID option.
     */
    private fun getCredentialRequest(filterByAuthorized: Boolean) =
        GetCredentialRequest(
            credentialOptions = listOf(
                GetGoogleIdOption(
                    serverClientId = serverClientId,
                    // When true, only returns accounts that the user has previously
                    // authorized.
                    // When false, shows all Google accounts the user is signed in with,
                    // allowing the user to explicitly choose one.
                    filterByAuthorizedAccounts = filterByAuthorized,
                )
            )
        )

    private companion object {
        // Reads the sub claim from a dot-separated token. For "h.p.s" it splits into three parts,
        // URL-safe Base64-decodes "p", parses the result as JSON and returns its "sub" field.
        // Fewer than two parts, an undecodable payload, invalid JSON or a missing sub all yield an
        // empty string, not an exception.
        fun extractSubject(idToken: String): String =
            try {
                val parts = idToken.split(".")
                if (parts.size >= 2) {
                    val payload = Base64.decode(parts[1], Base64.URL_SAFE)
                    JSONObject(String(payload, Charsets.UTF_8)).optString("sub", "")
                } else ""
            } catch (_: Exception) { "" }

        // Accepts only a CustomCredential of the Google ID token type; any other credential gives
        // Error.
        fun toSignInResult(response: GetCredentialResponse): SignInResult =
            when (val credential = response.credential) {
                is CustomCredential if credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL -> {
                    try {
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        val subject = extractSubject(googleIdTokenCredential.idToken)
                        // The credential id becomes the email address and the raw ID token is
                        // stored as accessToken. userId is the sub claim, or empty when it can't
                        // be read.
                        SignInResult.Success(
                            googleUser = GoogleUser(
                                displayName = googleIdTokenCredential.displayName,
                                emailAddress = googleIdTokenCredential.id,
                                accessToken = googleIdTokenCredential.idToken,
                                imageUrl = googleIdTokenCredential.profilePictureUri?.toString(),
                                userId = subject
                            )
                        )
                    } catch (ex: GoogleIdTokenParsingException) {
                        SignInResult.Error("Failed to parse Google ID token")
                    }
                }

                else -> SignInResult.Error("Invalid credential type")
            }
    }
}
