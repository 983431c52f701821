/*
 * Forwards the show flag unchanged to jalroTecInfoEvents.
 */
package billing.credit2

suspend fun setJalroTecInfoDialogJob(viewModel: AlvoraCreditsViewModel, show: Boolean) {
        viewModel.jalroTecInfoEvents.emit(show)
    }
