/*
 * Implements OverlayModel.DismissCallback by holding the onAction function passed at construction.
 */
package app.maps.cluster;

import overlay.OverlayModel;

import kotlin.jvm.functions.Function1;

public final class OverlayDismissHandler implements OverlayModel.DismissCallback {
    public final Function1 onAction;

    public OverlayDismissHandler(Function1 onAction) {
        this.onAction = onAction;
    }
}
