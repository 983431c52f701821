/*
 * Finishes a Facebook login by running a Graph request off the main thread. It then notifies every
 * registered listener on the main dispatcher, either with the request's exception or with a
 * FacebookUser built from the access token and profile picture URL.
 */
package app.facebook.login

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.alvora.tbapp.features.account.models.FacebookUser
import kotlinx.coroutines.withContext

class FacebookLoginOnSuccess(
    private val helper: FacebookLoginHelper,
    private val token: AccessToken,
    private val request: GraphRequest
) {

    suspend fun invoke() {
        val response = withContext(helper.dispatchers.io) {
            request.executeAndWait()
        }
        val error = response.error
        if (error != null) {
            withContext(helper.dispatchers.main) {
                // Listeners hear only about errors that carry an exception; an error without one
                // notifies no one, and the method still returns early.
                helper.listeners.items.forEach { listener ->
                    error.exception?.let { listener.onError(it) }
                }
            }
            return
        }

        // If the response has no JSON body, the image URL falls back to an empty string.
        val pictureUrl = response.jsonObject?.getJSONObject("picture")
            ?.getJSONObject("data")?.getString("url") ?: ""
        val user = FacebookUser(
            userId = token.userId, imageUrl = pictureUrl, accessToken = token.token
        )

        withContext(helper.dispatchers.main) {
            helper.listeners.items.forEach { listener ->
                listener.onSuccess(user)
            }
        }
    }
}
