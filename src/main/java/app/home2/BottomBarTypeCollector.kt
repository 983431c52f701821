package app.home2

import app.extensions.navigateSafely
import app.home3.tabEvents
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
            activity.sessionManager.navigateSafely(it.actionId)
            // Runs only after navigateSafely has returned.
            tabEvents.emit(it)
        }
    }
}
