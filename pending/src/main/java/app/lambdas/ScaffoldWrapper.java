/*
 * Replays one xd_2.c call with sixteen values captured at construction. These are seven leading
 * functions, a visibility flag, colors, a scaffold state, a state-change callback, an alignment
 * lambda, a content function, padding and the two flag masks. invoke casts its first argument to a
 * Composer, converts both masks and forwards everything in constructor order. Its second argument
 * is never read. Every field is final, so each call reuses the same references.
 */
package app.lambdas;

import app.lambdas.pj_2;
import app.lambdas.xd_2;
import h1.h3_2$b;

/**
 * Holds every argument of one xd_2.c call so that the same call can be made again.
 */
public final class ScaffoldWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 topBar;
    public final kotlin.jvm.functions.Function3 floatingAction;
    public final kotlin.jvm.functions.Function2 bottomBar;
    public final kotlin.jvm.functions.Function2 drawer;
    public final kotlin.jvm.functions.Function2 fab;
    public final kotlin.jvm.functions.Function2 snackbar;
    public final kotlin.jvm.functions.Function2 overlay;
    public final boolean isVisible;
    public final pj_2.b_2 colors;
    public final h3_2$b scaffoldState;
    public final kotlin.jvm.functions.Function1 onStateChange;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl alignment;
    public final kotlin.jvm.functions.Function2 content;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Only floatingAction is a Function3. The other six leading functions are Function2. Each
     * value is stored as given with no null checks.
     */
    public ScaffoldWrapper(kotlin.jvm.functions.Function2 topBarFn, kotlin.jvm.functions.Function3 floatActionFn,
                          kotlin.jvm.functions.Function2 bottomBarFn, kotlin.jvm.functions.Function2 drawerFn,
                          kotlin.jvm.functions.Function2 fabFn, kotlin.jvm.functions.Function2 snackbarFn,
                          kotlin.jvm.functions.Function2 overlayFn, boolean isVisible,
                          pj_2.b_2 colors, h3_2$b scaffoldState, kotlin.jvm.functions.Function1 onStateChange, androidx.compose.runtime.internal.ComposableLambdaImpl alignmentFn,
                          kotlin.jvm.functions.Function2 contentFn, androidx.compose.foundation.layout.PaddingValues paddingVal, int changedBits, int defaultBits) {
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
        // Both masks are kept raw here and converted only inside invoke.
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        androidx.compose.runtime.Composer theSlotTable = (androidx.compose.runtime.Composer) slotTable;
        // changedBits is ORed with 1 before conversion, so bit 0 is always set. For example, 0x10
        // becomes 0x11.
        int realChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Here defaultBits also goes through i3_2.b, and the incoming changedFlags is not read.
        int unset = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(defaultBits);
        // The composer comes after padding and before the changed and default masks.
        xd_2.c(topBar, floatingAction, bottomBar, drawer, fab, snackbar, overlay, isVisible, colors, scaffoldState, onStateChange, alignment, content, padding, theSlotTable, realChanged, unset);
        return kotlin.Unit.INSTANCE;
    }
}
