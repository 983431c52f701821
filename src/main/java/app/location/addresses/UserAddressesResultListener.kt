/*
 * Handles an activity result for the address sheet: on RESULT_OK it tells the fragment's view
 * model whether location permission is now held.
 */
package app.location.addresses

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.extensions.hasLocationPermission
import com.alvora.tbapp.features.location.list.UserAddressesBottomSheetFragment

class UserAddressesResultListener(
    val fragment: UserAddressesBottomSheetFragment,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        // A fragment with no activity counts as lacking permission.
        fragment.viewModel.setCurrentLocationState(fragment.activity?.hasLocationPermission() == true)
    }
}
