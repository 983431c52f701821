/*
 * Switches the hosting HomeNavigationActivity's bottom navigation to the DISCOVER tab. It does
 * nothing when the fragment has no activity or the activity is of another type.
 */
package search

import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType
import com.alvora.tbapp.features.search.SearchFragment

class OpenDiscoverTabRunnable(private val fragment: SearchFragment) : Runnable {

    override fun run() {
        fragment.activity?.let { activity ->
            if (activity is HomeNavigationActivity) {
                activity.selectBottomNavigationItem(HomeNavigationBottomNavigationBarType.DISCOVER)
            }
        }
    }
}
