/*
 * Implements OverlayModel.CancelCallback by holding the onCancel function passed at construction.
 */
package app.maps.cluster;

import overlay.OverlayModel;

import kotlin.jvm.functions.Function1;

public final class OverlayCancelHandler implements OverlayModel.CancelCallback {
    public final Function1 onCancel;

    public OverlayCancelHandler(Function1 onCancel) {
        this.onCancel = onCancel;
    }
}
