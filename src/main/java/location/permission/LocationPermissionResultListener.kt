package location.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import com.alvora.tbapp.features.location.add.privateaddress.AddPrivateAddressFragment

/**
 * Activity result listener that updates the current location selection
 * according to whether the fine location permission is granted.
 */
class LocationPermissionResultListener(private val fragment: AddPrivateAddressFragment) : ActivityResultCallback<ActivityResult> {
    /**
     * Only fine location is rechecked, so a coarse-only grant clears the current location
     * selection. The result code and data are ignored.
     */
    override fun onActivityResult(result: ActivityResult) {
        val hasFineLocation = ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        fragment.viewModel.setCurrentLocationSelected(hasFineLocation)
    }
}
