package app.home2

import androidx.core.splashscreen.SplashScreen
import com.alvora.tbapp.features.home.HomeNavigationActivity

/** Keeps the splash screen up until the home navigation is ready (see DeepLinkFlushCollector). */
class HomeNavigationEnabledCheck(private val activity: HomeNavigationActivity) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = !activity.ready
}
