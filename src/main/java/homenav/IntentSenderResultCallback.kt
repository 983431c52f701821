package homenav

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alvora.tbapp.features.home.HomeNavigationActivity

/**
 * Result of the location-settings dialog that LocationHelper launches through the activity's
 * intentSenderLauncher: RESULT_OK means the user turned location on.
 */
class IntentSenderResultCallback(private val activity: HomeNavigationActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.locationViewModel.setIsLocationEnabled(result.resultCode == Activity.RESULT_OK)
    }
}
