/*
 * Passes an activity result back to AddLocationActivity: resultState becomes true only for
 * RESULT_OK, and false for every other code, including cancellation.
 */
package location.add.result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alvora.tbapp.features.location.add.AddLocationActivity

internal class AddLocationResultCallback(private val activity: AddLocationActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        activity.resultState.value = activityResult.resultCode == Activity.RESULT_OK
    }
}
