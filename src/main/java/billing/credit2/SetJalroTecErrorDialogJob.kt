/*
 * Always emits false to jalroTecErrorEvents; it takes no show argument.
 */
package billing.credit2

suspend fun setJalroTecErrorDialogJob(viewModel: AlvoraCreditsViewModel) {
        viewModel.jalroTecErrorEvents.emit(false)
    }
