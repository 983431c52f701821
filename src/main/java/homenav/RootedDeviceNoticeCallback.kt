package homenav

import com.alvora.tbapp.features.home.HomeNavigationActivity

/** The user chose to close the app rather than go on with a rooted device. */
class RootedDeviceNoticeCallback(private val activity: HomeNavigationActivity) : () -> Unit {
    override fun invoke() {
        activity.finishAffinity()
    }
}
