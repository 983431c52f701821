/*
 * Forwards every activity result code, unfiltered, to the onboarding activity's resultCodeHandler.
 * The result's data intent is never read.
 */
package app.onboarding

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity

class ActivityResultHandler(val activity: OnBoardingNavigationActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.resultCodeHandler.onResultCode(result.resultCode)
    }
}
