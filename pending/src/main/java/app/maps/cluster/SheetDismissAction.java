/*
 * Dismiss action that, each time it is invoked, first cancels the captured coroutine Job and then
 * disposes the sheet handle.
 */
package app.maps.cluster;

import kotlinx.coroutines.Job;

import kotlin.Unit;

import sheet.SheetController;

import kotlin.jvm.functions.Function0;

public final class SheetDismissAction implements Function0 {
    public final Job job;
    public final SheetController.SheetDisposable disposable;

    public SheetDismissAction(Job job, SheetController.SheetDisposable disposable) {
        this.job = job;
        this.disposable = disposable;
    }

    @Override
    public final Object invoke() {
        // A null cause makes the job use a default CancellationException.
        this.job.cancel(null);
        this.disposable.dispose();
        return Unit.INSTANCE;
    }
}
