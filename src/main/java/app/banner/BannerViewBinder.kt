/*
 * Maps a banner type string to Compose content for a ComposeView and then shows or hides the view.
 * The custom and update-dialog types wrap content classes in composable lambdas built inside
 * setContent, with click handlers built around the view itself, while the fixed update states
 * reuse prebuilt singletons. Each matching call replaces whatever content the view had.
 */
package app.banner

import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import app.home2.HomeAction
import app.home2.HomeViewAction
import app.home2.MultiActionFunction
import app.ui.dialog.ComposeDialogButton
import app.ui.dialog.ComposeDialogContent
import app.ui.dialog.ComposeDialogContentTwo
import app.ui.dialog.UpdateComposableSingletons

object BannerViewBinder {

    /**
     * Unknown types fall through to the empty else branch, which leaves both the content and the
     * visibility as they were.
     */
    fun applyBannerType(view: ComposeView, bannerType: String) {
        when (bannerType) {
            "custom_info" -> {
                view.setContent { BannerComposables.customInfoContent.invoke(currentComposer, 0) }
                // Every shown branch sets the content before making the view visible.
                view.setVisibility(View.VISIBLE)
            }

            "custom_warning" -> {
                view.setContent { BannerComposables.customWarningContent.invoke(currentComposer, 0) }
                view.setVisibility(View.VISIBLE)
            }

            "custom_error" -> {
                // The lambda instance is created inside setContent, so it is built when the
                // content composes, unlike the custom_info and custom_warning lambdas that are
                // created once.
                view.setContent {
                    composableLambdaInstance(
                        1911481399, true,
                        CustomErrorBanner(view)
                    ).invoke(currentComposer, 0)
                }
                view.setVisibility(View.VISIBLE)
            }

            "update_available" -> {
                // Both handlers are built around this view and passed into ComposeDialogContent,
                // which is constructed anew whenever the content composes.
                val fn1 = HomeViewAction(view, 1)
                var fn2 = HomeAction(view, 1)
                view.setContent {
                    composableLambdaInstance(
                        149304620, true,
                        ComposeDialogContent(fn1, fn2)
                    ).invoke(currentComposer, 0)
                }
                view.setVisibility(View.VISIBLE)
            }

            "update_downloading" -> {
                // The downloading, installed and hidden states take a ready-made content lambda
                // and need no handlers.
                view.setContent(UpdateComposableSingletons.contentOne)
                view.setVisibility(View.VISIBLE)
            }

            "update_downloaded" -> {
                // Only one handler is needed here, and it is passed to ComposeDialogButton.
                val dialog = MultiActionFunction(view, 1)
                view.setContent {
                    composableLambdaInstance(
                        -1654524614, true,
                        ComposeDialogButton(dialog)
                    ).invoke(currentComposer, 0)
                }
                view.setVisibility(View.VISIBLE)
            }

            "update_failed" -> {
                // This is the same handler pair as update_available, but it is shown through
                // ComposeDialogContentTwo.
                val fna = HomeViewAction(view, 1)
                var fnb = HomeAction(view, 1)
                view.setContent {
                    composableLambdaInstance(
                        526786008, true,
                        ComposeDialogContentTwo(fna, fnb)
                    ).invoke(currentComposer, 0)
                }
                view.setVisibility(View.VISIBLE)
            }

            "update_installed" -> {
                view.setContent(UpdateComposableSingletons.contentTwo)
                view.setVisibility(View.VISIBLE)
            }

            "hide" -> {
                view.setContent(UpdateComposableSingletons.contentThree)
                // The hidden banner takes no layout space.
                view.setVisibility(View.GONE)
            }

            else -> {}
        }
    }
}
