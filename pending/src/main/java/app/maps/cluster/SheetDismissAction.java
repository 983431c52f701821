package app.maps.cluster;

import if0.m2_2;

import je0.Unit;

import sheet.SheetController;

import ve0.Function0;

/**
 * Cancels the job first, then disposes the sheet disposable; both steps run on every invoke.
 */
public final class SheetDismissAction implements Function0 {
    public final m2_2 job;
    public final SheetController.SheetDisposable disposable;

    public SheetDismissAction(m2_2 job, SheetController.SheetDisposable disposable) {
        this.job = job;
        this.disposable = disposable;
    }

    @Override
    public final Object invoke() {
        // null is passed as the cancellation cause.
        this.job.cancel(null);
        this.disposable.dispose();
        return Unit.INSTANCE;
    }
}
