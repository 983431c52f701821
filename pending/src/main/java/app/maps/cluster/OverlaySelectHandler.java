package app.maps.cluster;

import overlay.OverlayModel;

import kotlin.jvm.functions.Function1;

/**
 * Adapts onSelect to OverlayModel.SelectCallback; the function is kept as given.
 */
public final class OverlaySelectHandler implements OverlayModel.SelectCallback {
    public final Function1 onSelect;

    public OverlaySelectHandler(Function1 onSelect) {
        this.onSelect = onSelect;
    }
}
