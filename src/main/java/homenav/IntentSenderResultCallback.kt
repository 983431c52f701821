package homenav

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alvora.tbapp.features.home.HomeNavigationActivity

/**
 * Result of the store's update flow, which StartUpdateFlow launches through the activity's
 * intentSenderLauncher: app/home2/ActivityResultCallback hands its code to the update controller.
 */
class IntentSenderResultCallback(private val activity: HomeNavigationActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        app.home2.ActivityResultCallback(activity).onActivityResult(result)
    }
}
