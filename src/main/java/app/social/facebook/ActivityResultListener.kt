package app.social.facebook

import android.content.Intent

/**
 * A simple listener for onActivityResult.
 */
internal interface ActivityResultListener {
    /**
     * The codes are passed through as received; data may be null.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
