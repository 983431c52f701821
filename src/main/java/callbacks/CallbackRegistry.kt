package callbacks

import android.content.Intent
import app.social.facebook.ActivityResultListener

/** The callback manager of the Facebook login: an activity result goes to the callback stored under its request code. */
internal class CallbackRegistry : ActivityResultListener {
    val callbacks = HashMap<Int, (Int, Intent?) -> Boolean>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbacks[requestCode]?.invoke(resultCode, data) ?: false
}
