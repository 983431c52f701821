/*
 * Replaces the content of the activity's new navigation compose view with ShowSheetContent built
 * from the given flag.
 */
package app.home2

import com.alvora.tbapp.features.home.HomeNavigationActivity

class NavigationBoolObserver6(private val activity: HomeNavigationActivity) {
    suspend operator fun invoke(showSheet: Boolean) {
        val composeView = activity.binding.newNavigationViewCompose
        composeView.setContent {
            ShowSheetContent(showSheet, activity)
        }
    }
}
