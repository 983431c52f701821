/*
 * Forwards an activity result to the location view model's update-dialog flag. The flag is true
 * only for RESULT_OK, so a cancel or any other code passes false.
 */
package app.home2

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.alvora.tbapp.features.home.HomeNavigationActivity
import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback(activity: HomeNavigationActivity) : ActivityResultCallback<ActivityResult> {
    private val activity = activity

    override fun onActivityResult(result: ActivityResult) {
        val opt = result
        activity.locationViewModel.setShowUpdateDialog(opt.resultCode == Activity.RESULT_OK)
    }
}
