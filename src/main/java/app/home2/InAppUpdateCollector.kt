/*
 * Maps each DownloadDestination state of an in-app update to one action on the activity. Depending
 * on the state, it starts a critical update check, shows a splash screen in the home root view, or
 * opens a dialog whose buttons report back to mainViewModel. The Idle state shuts the process
 * down. The when covers every state, and Installed does nothing.
 */
package app.home2

import android.view.View
import app.compose.lambdas.UpdatePromptLambda
import app.ui.dialog.CriticalUpdateDialog
import app.ui.update.DownloadDestination
import com.alvora.tbapp.features.appupdate.models.UpdatePriority
import com.alvora.tbapp.features.home.HomeNavigationActivity
import kotlin.system.exitProcess

/**
 * Reacts to in-app update states: requests a critical update, shows the
 * update dialog, shows the update content, or closes the app.
 */
internal class InAppUpdateCollector(private val activity: HomeNavigationActivity) {

    suspend fun emit(state: DownloadDestination) {
        when (state) {
            DownloadDestination.Pending -> {
                activity.configManager.checkForUpdate(UpdatePriority.CRITICAL, UpdatePromptLambda(activity, 1))
            }
            DownloadDestination.Cancelled -> {
                val container = activity.binding.homeRoot
                // homeRoot gets the splash content and is then made visible, in case it was
                // hidden.
                container.setContent {
                    UpdateSplashScreen()
                }
                container.visibility = View.VISIBLE
            }
            DownloadDestination.Downloaded -> {
                CriticalUpdateDialog.showCriticalUpdate(activity = activity, positiveAction = {
                    activity.mainViewModel.onUpdateStarted()
                }, negativeAction = {
                    activity.mainViewModel.onUpdateCancelled()
                })
            }
            // Failed uses the same dialog and the same callbacks as Downloaded.
            DownloadDestination.Failed -> {
                CriticalUpdateDialog.showCriticalUpdate(activity = activity, positiveAction = {
                    activity.mainViewModel.onUpdateStarted()
                }, negativeAction = {
                    activity.mainViewModel.onUpdateCancelled()
                })
            }
            // Play restarts the app once the update is installed.
            DownloadDestination.Installed -> Unit
            DownloadDestination.Idle -> {
                // finishAffinity closes this task's activities, and exitProcess(0) then ends the
                // whole process, so nothing after this line runs.
                activity.finishAffinity()
                exitProcess(0)
            }
        }
    }
}
