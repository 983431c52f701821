package app.home2

import androidx.activity.result.ActivityResult
import com.alvora.tbapp.features.home.HomeNavigationActivity

class ActivityResultCallback(activity: Any?) : androidx.activity.result.ActivityResultCallback<ActivityResult> {
    private val activity = activity

    /**
     * Only the result code is passed on, and any returned intent data is ignored. The activity cast throws
     * if the type differs.
     */
    override fun onActivityResult(result: ActivityResult) {
        (activity as HomeNavigationActivity).configManager.onUpdateResult(result.resultCode)
    }
}
