package app.home2

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.alvora.tbapp.features.home.HomeNavigationActivity
import app.core.a_2

class PermissionResultCallback(activity: HomeNavigationActivity) : a_2 {
    private val activity = activity

    override fun a(result: Any?) {
        val opt = result as ActivityResult
        // Only RESULT_OK turns the dialog on. A cancel or any other result code turns it off.
        activity.locationViewModel.setShowUpdateDialog(opt.resultCode == Activity.RESULT_OK)
    }
}
