package app.home2

import androidx.activity.result.ActivityResult
import com.alvora.tbapp.features.home.HomeNavigationActivity
import app.core.a_2

class ActivityResultCallback(activity: Any?) : a_2 {
    private val activity = activity

    /**
     * Only the result code is passed on, and any returned intent data is ignored. Both casts throw
     * if the types differ.
     */
    override fun a(result: Any?) {
        (activity as HomeNavigationActivity).configManager.onUpdateResult((result as ActivityResult).resultCode)
    }
}
