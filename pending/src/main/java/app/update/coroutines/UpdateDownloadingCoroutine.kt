package app.update.coroutines

import app.ui.update.UpdateEffect

import if0.h0_2

class UpdateDownloadingCoroutine(private val viewModel: AppUpdateViewModel, private val progress: Int) : suspend (h0_2) -> Unit {
    override suspend fun invoke(scope: h0_2) {
        // Emitted for every progress report, whatever the priority, with progress unchanged.
        viewModel.normalEvents.emit(UpdateEffect.ShowUpdateDownloading(progress))
    }
}
