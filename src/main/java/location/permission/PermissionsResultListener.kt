package location.permission

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.alvora.tbapp.features.location.add.privateaddress.AddPrivateAddressFragment

/**
 * Activity result listener for "multiple" permissions result
 * This listener selects the current location in case of a user approving
 * one of the permissions in the dialog, and clears the selection
 * unless a rationale should be shown for both permissions.
 *
 * It uses the activity to check the user deny state.
 */
class PermissionsResultListener(private val fragment: AddPrivateAddressFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {

        // Either permission is enough to select the current location. A key missing from the
        // result counts as denied.
        if (result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) ||
            result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)
        ) {
            fragment.viewModel.setCurrentLocationSelected(true)
        } else {
            val activity = fragment.activity
            // With no attached activity, the selection is left as it is.
            if (activity != null) {
                // The selection is cleared unless a rationale is due for both permissions. If
                // either would show no rationale, it is cleared.
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    fragment.viewModel.setCurrentLocationSelected(false)
                }
            }
        }
    }
}
