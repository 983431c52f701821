/*
 * Suspending step that emits UpdateEffect.ShowUpdateDownloading with the given progress on
 * normalEvents, with no priority check, analytics call or flag change.
 */
package app.update.coroutines

import kotlinx.coroutines.CoroutineScope
import app.ui.update.UpdateEffect

class UpdateDownloadingCoroutine(private val viewModel: AppUpdateViewModel, private val progress: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.normalEvents.emit(UpdateEffect.ShowUpdateDownloading(progress))
    }
}
