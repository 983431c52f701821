/*
 * Connects a Facebook LoginManager to an app-level activity-result registry and holds the
 * listeners that hear about login outcomes. At construction it registers a callback under a
 * request code, so that a matching result reaches loginManager.onActivityResult with a
 * FacebookLoginCallback built around this helper. Its dispatchers and listeners are then used by
 * code such as FacebookLoginOnSuccess.
 */
package app.facebook.login

import app.social.facebook.ActivityResultListener
import app.social.facebook.FacebookException
import loginflow.ListenerSet
import callbackcodes.requestCode
import callbacks.CallbackRegistry
import com.facebook.login.LoginManager
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import loginflow.LoginListener

class FacebookLoginHelper internal constructor(
    val loginManager: LoginManager,
    callbackManager: ActivityResultListener,
    parentJob: Job,
    val dispatchers: CoroutineDispatchers
) : CoroutineScope {

    val listeners = ListenerSet<LoginListener>()

    /**
     * Coroutines started in this scope run on the IO dispatcher and are cancelled together with
     * parentJob.
     */
    override val coroutineContext: CoroutineContext =
        parentJob + dispatchers.io

    init {
        // Only the factory-made callback manager can route the login activity result back to us
        when (callbackManager) {
            is CallbackRegistry -> {
                val requestCode = 1.requestCode()
                val loginCallback = { resultCode: Int, data: android.content.Intent? ->
                    loginManager.onActivityResult(resultCode, data, FacebookLoginCallback(this))
                }
                callbackManager.callbacks[requestCode] = loginCallback
            }
            else -> {
                throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
            }
        }
    }
}
