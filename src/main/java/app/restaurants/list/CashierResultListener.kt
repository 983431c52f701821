/*
 * Listens for an activity result on behalf of the restaurant list fragment. For one specific
 * result code, it moves the home navigation to the cashier tab, and it ignores any other code.
 */
package app.restaurants.list

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType
import com.alvora.tbapp.features.restaurants.list.RestaurantListFragment

class CashierResultListener(
    private val fragment: RestaurantListFragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(
        result: ActivityResult,
    ) {
        // Result code 1590 switches the home screen to the cashier tab
        if (result.resultCode == 1590) {
            // A detached fragment with no activity, or a host other than HomeNavigationActivity,
            // leaves the tab unchanged.
            if (fragment.activity != null && fragment.activity is HomeNavigationActivity) {
                val activity = fragment.activity
                (activity as HomeNavigationActivity).selectBottomNavigationItem(
                    HomeNavigationBottomNavigationBarType.CASHIER
                )
            }
        }
    }
}
