/*
 * Reacts only to RESULT_OK. It resets the account fragment's view model and, when the host is
 * HomeNavigationActivity, selects the discover bottom tab; other result codes are ignored.
 */
package app.account.results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alvora.tbapp.features.account.AccountFragment
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType

class DiscoverResultCallback(private val fragment: AccountFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The reset runs before the host check, so it happens whichever activity hosts the
            // fragment.
            fragment.accountViewModel.reset()
            if (fragment.activity != null && fragment.activity is HomeNavigationActivity) {
                (fragment.activity as HomeNavigationActivity).selectBottomNavigationItem(
                    HomeNavigationBottomNavigationBarType.DISCOVER
                )
            }
        }
    }
}
