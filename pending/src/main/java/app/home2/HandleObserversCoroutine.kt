/*
 * Replaces the navigation Compose view's content with a banner composable, built from the
 * showBanner flag and the activity and passed to j_2 with fixed arguments.
 */
package app.home2

import com.alvora.tbapp.features.home.HomeNavigationActivity
import q1.j_2

class HandleObserversCoroutine(showBanner: Boolean, activity: HomeNavigationActivity) {
    private val showBanner = showBanner
    private val activity = activity

    fun run() {
        activity.binding.newNavigationViewCompose.setContent(
                j_2(
                    true,
                    -1764123366,
                    HomeNavigationBannerContent(showBanner, activity)
                )
            )
    }
}
