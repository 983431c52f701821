package app.lambdas;

import app.lambdas.pj_2;
import app.lambdas.xd_2;
import h1.h3_2$b;

/**
 * Holds every argument of one xd_2.c call so that the same call can be made again.
 */
public final class ScaffoldWrapper implements ve0.p_2 {
    public final ve0.p_2 topBar;
    public final ve0.q_2 floatingAction;
    public final ve0.p_2 bottomBar;
    public final ve0.p_2 drawer;
    public final ve0.p_2 fab;
    public final ve0.p_2 snackbar;
    public final ve0.p_2 overlay;
    public final boolean isVisible;
    public final pj_2.b_2 colors;
    public final h3_2$b scaffoldState;
    public final ve0.l_2 onStateChange;
    public final q1.j_2 alignment;
    public final ve0.p_2 content;
    public final g0.x2_2 padding;
    public final int changedBits;
    public final int defaultBits;

    public ScaffoldWrapper(ve0.p_2 topBarFn, ve0.q_2 floatActionFn,
                          ve0.p_2 bottomBarFn, ve0.p_2 drawerFn,
                          ve0.p_2 fabFn, ve0.p_2 snackbarFn,
                          ve0.p_2 overlayFn, boolean isVisible,
                          pj_2.b_2 colors, h3_2$b scaffoldState, ve0.l_2 onStateChange, q1.j_2 alignmentFn,
                          ve0.p_2 contentFn, g0.x2_2 paddingVal, int changedBits, int defaultBits) {
        topBar = topBarFn;
        floatingAction = floatActionFn;
        bottomBar = bottomBarFn;
        drawer = drawerFn;
        fab = fabFn;
        snackbar = snackbarFn;
        overlay = overlayFn;
        this.isVisible = isVisible;
        this.colors = colors;
        this.scaffoldState = scaffoldState;
        this.onStateChange = onStateChange;
        this.alignment = alignmentFn;
        content = contentFn;
        padding = paddingVal;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.r_2 theSlotTable = (androidx.compose.runtime.r_2) slotTable;
        // changedBits is ORed with 1 before conversion, so bit 0 is always set. For example, 0x10
        // becomes 0x11.
        int realChanged = androidx.compose.runtime.i3_2.b(changedBits | 1);
        // Here defaultBits also goes through i3_2.b, and the incoming changedFlags is not read.
        int unset = androidx.compose.runtime.i3_2.b(defaultBits);
        xd_2.c(topBar, floatingAction, bottomBar, drawer, fab, snackbar, overlay, isVisible, colors, scaffoldState, onStateChange, alignment, content, padding, theSlotTable, realChanged, unset);
        return je0.h0_2.a;
    }
}
