package app.facebook.login

import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * The outcome of a Facebook login, handed to [helper]'s listeners: on success the user's picture
 * is fetched and the listeners get the user; a cancel or an error reaches them as an error.
 */
class FacebookLoginCallback(private val helper: FacebookLoginHelper) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        val token = result.accessToken
        val request = GraphRequest.newMeRequest(token, null).apply {
            parameters = Bundle().apply { putString("fields", "picture.type(large)") }
        }
        helper.launch { FacebookLoginOnSuccess(helper, token, request).invoke() }
    }

    override fun onCancel() {
        helper.listeners.items.forEach { it.onError(CancellationException()) }
    }

    override fun onError(error: FacebookException) {
        helper.listeners.items.forEach { it.onError(error) }
    }
}
