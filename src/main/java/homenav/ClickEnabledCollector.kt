package homenav

import com.alvora.tbapp.features.home.HomeNavigationActivity

/** Lets the bottom bar take clicks only while the home allows it. */
class ClickEnabledCollector(private val activity: HomeNavigationActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isEnabled: Boolean) {
        activity.binding.homeActivityNewNavigationViewCompose.isEnabled = isEnabled
    }
}
