/*
 * Implements OverlayModel.ConfirmCallback by holding the onConfirm function passed at
 * construction.
 */
package app.maps.cluster;

import overlay.OverlayModel;

import kotlin.jvm.functions.Function1;

public final class OverlayConfirmHandler implements OverlayModel.ConfirmCallback {
    public final Function1 onConfirm;

    public OverlayConfirmHandler(Function1 onConfirm) {
        this.onConfirm = onConfirm;
    }
}
