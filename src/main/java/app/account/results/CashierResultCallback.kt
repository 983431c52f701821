/*
 * Handles the result of an activity launched from the account fragment. On RESULT_OK with data, it
 * shows the intent's "message" extra in a snackbar over the fragment's view. On result code 1590,
 * it switches the hosting HomeNavigationActivity to its cashier bottom tab. The two checks are
 * independent, but RESULT_OK is -1, so at most one of them can match.
 */
package app.account.results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alvora.tbapp.features.account.AccountFragment
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType
import norsara.com.core.views.snackBar

class CashierResultCallback(private val fragment: AccountFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // A missing "message" extra gives null, so no snackbar appears; requireView throws if
            // the fragment has no view when the result arrives.
            result.data!!.getStringExtra("message")
                ?.let { fragment.requireView().snackBar(it, 0) }
        }
        // 1590 is the result code that asks to switch to the cashier tab
        if (result.resultCode == 1590 && fragment.activity != null && fragment.activity is HomeNavigationActivity) {
            (fragment.activity as HomeNavigationActivity).selectBottomNavigationItem(HomeNavigationBottomNavigationBarType.CASHIER)
        }
    }
}
