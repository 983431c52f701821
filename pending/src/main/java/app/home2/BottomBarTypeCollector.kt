package app.home2

import app.extensions.NavigationExtensions
import app.tabs.tabEvents
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType

/**
 * Navigates to the action of the selected
 * [HomeNavigationBottomNavigationBarType] and forwards it to [tabEvents].
 */
internal class BottomBarTypeCollector(private val activity: HomeNavigationActivity) {

    suspend fun emit(barType: HomeNavigationBottomNavigationBarType?) {
        // A null bar type is ignored, with no navigation and no tabEvents emission.
        barType?.let {
            NavigationExtensions.navigateFragmentSafely(
                activity.sessionManager,
                it.actionId
            )
            // Runs only after navigateFragmentSafely has returned.
            tabEvents.emit(it)
        }
    }
}
