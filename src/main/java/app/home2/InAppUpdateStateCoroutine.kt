/*
 * Turns each UpdateEffect into UI on the activity's homeRoot Compose view. States that show a
 * dialog set new content and make the view visible. Dismiss sets a fixed content and hides the
 * view. The declined and available states leave the view untouched and call the config manager
 * instead. Any other value throws NoWhenBranchMatchedException. The private composable helper
 * adapts two-argument function objects to setContent by invoking them with the current composer
 * and 0.
 */
package app.home2

import android.view.View
import com.alvora.tbapp.features.appupdate.models.UpdatePriority
import com.alvora.tbapp.features.home.HomeNavigationActivity
import app.ui.update.UpdateEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.dialog.ComposeDialogButton
import app.ui.dialog.ComposeDialogContent
import app.ui.dialog.ComposeDialogContentTwo
import app.ui.dialog.UpdateComposableSingletons

class InAppUpdateStateCoroutine(activity: HomeNavigationActivity) {
    private val activity = activity
    suspend fun emit(updateState: UpdateEffect) {
        // Most branches compare by equality with single effect values. ShowUpdateDownloading is
        // matched by type, so any of its instances lands there whatever its fields hold.
        when {
            updateState == UpdateEffect.ShowUpdateFailed -> {
                activity.binding.homeRoot.setContent(
                    composable(
                        ComposeDialogContent(
                            HomeNavigationMultiAction(
                                activity,
                                0
                            ),
                            HomeNavigationStateAction(
                                activity,
                                0
                            )
                        )
                    )
                )
                activity.binding.homeRoot.visibility = View.VISIBLE
                // The view model is told only after the content is set and made visible, so it
                // learns that the failed dialog is on screen.
                activity.mainViewModel.onUpdateFailedDialogShown()
            }
            // Declined shows nothing and starts an update check at NORMAL priority with an empty
            // callback.
            updateState == UpdateEffect.ShowUpdateDeclined ->
                activity.configManager.checkForUpdate(UpdatePriority.NORMAL) {}
            updateState == UpdateEffect.ShowUpdateInstalling -> {
                activity.binding.homeRoot.setContent(
                        composable(
                            ComposeDialogButton(HomeNavigationMenuAction(activity, 0))
                        )
                    )
                activity.binding.homeRoot.visibility = View.VISIBLE
            }
            // The available state calls completeUpdate on the config manager and leaves homeRoot
            // as it is.
            updateState == UpdateEffect.ShowUpdateAvailable ->
                activity.configManager.completeUpdate()
            updateState == UpdateEffect.ShowUpdateRequired -> {
                val view = activity.binding.homeRoot
                view.setContent(UpdateComposableSingletons.contentTwo)
                view.visibility = View.VISIBLE
            }
            updateState == UpdateEffect.ShowUpdateReady -> {
                // The primary action is an inline lambda calling onUpdateReadyPrimaryAction, the
                // same call MultiActionFunction makes for kind 0.
                activity.binding.homeRoot.setContent(
                        composable(
                            ComposeDialogContentTwo(
                                { activity.mainViewModel.onUpdateReadyPrimaryAction() },
                                HomeNavigationScrollAction(
                                    activity,
                                    0
                                )
                            )
                        )
                    )
                activity.binding.homeRoot.visibility = View.VISIBLE
            }
            updateState is UpdateEffect.ShowUpdateDownloading -> {
                activity.binding.homeRoot.setContent(UpdateComposableSingletons.contentOne)
                activity.binding.homeRoot.visibility = View.VISIBLE
            }
            updateState == UpdateEffect.Dismiss -> {
                activity.binding.homeRoot.setContent(UpdateComposableSingletons.contentThree)
                // GONE rather than INVISIBLE, so the hidden view takes no layout space.
                activity.binding.homeRoot.visibility = View.GONE
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/** Runs a compiled composable lambda (Composer, changed) as setContent's content. */
@Suppress("UNCHECKED_CAST")
private fun composable(block: Function2<*, *, *>): @Composable () -> Unit = { (block as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0) }
