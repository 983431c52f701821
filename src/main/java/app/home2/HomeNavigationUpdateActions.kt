package app.home2

import com.alvora.tbapp.features.home.HomeNavigationActivity

/** "Update" on the update-available prompt: the download starts. */
class HomeNavigationMultiAction(private val activity: HomeNavigationActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.mainViewModel.onDownloadNormalUpdateClicked()
}

/** "Later" on the update-available prompt. */
class HomeNavigationStateAction(private val activity: HomeNavigationActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.mainViewModel.onDismissNormalUpdateClicked()
}

/** "Install" once the update is downloaded. */
class HomeNavigationMenuAction(private val activity: HomeNavigationActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.mainViewModel.onInstallNormalUpdateClicked()
}

/** "Close" on the update-failed dialog. */
class HomeNavigationScrollAction(private val activity: HomeNavigationActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.mainViewModel.onDismissFailedNormalUpdateClicked()
}
