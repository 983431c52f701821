/*
 * When called with true, passes the cashier action id to navigateVisibleFragmentSafely, emits the
 * cashier tab on tabEvents and then asks the activity's location view model to refresh home; false
 * does nothing.
 */
package app.home2

import app.extensions.navigateVisibleFragmentSafely
import app.home3.tabEvents
import com.alvora.tbapp.R
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType

class CashierObserver(
    private val activity: HomeNavigationActivity
) {
    suspend operator fun invoke(it: Boolean) {
        if (it) {
            navigateVisibleFragmentSafely(activity, R.id.action_cashier_code)
            tabEvents.emit(HomeNavigationBottomNavigationBarType.CASHIER)
            activity.locationViewModel.refreshHome()
        }
    }
}
