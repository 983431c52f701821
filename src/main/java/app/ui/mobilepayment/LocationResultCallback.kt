/*
 * Reloads the restaurants view model when an activity launched for a location result comes back
 * successfully.
 */
package app.ui.mobilepayment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alvora.tbapp.features.mobilepayment.restaurants.MobilePaymentRestaurantsFragment

internal class LocationResultCallback(
	private val fragment: MobilePaymentRestaurantsFragment
) : ActivityResultCallback<ActivityResult> {
	override fun onActivityResult(result: ActivityResult) {
        // A cancelled launch, or any other result code, leaves the view model untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.viewModel.value.initialize(fragment.locationHelper)
        }
    }
}
